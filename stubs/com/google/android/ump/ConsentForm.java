/*
 * Stand-in for Google's User Messaging Platform (com.google.android.ump): not served here. It keeps
 * the calls this app makes. With no consent service, a consent-info update answers at once that
 * consent is not required, no consent form is available and no privacy options form is required.
 */
package com.google.android.ump;

/** A consent form; none can be loaded here. */
public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
