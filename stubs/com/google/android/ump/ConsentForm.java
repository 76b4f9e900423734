/*
 * Stand-in for Google's User Messaging Platform (com.google.android.ump): not served here. It keeps
 * the calls this app makes. No consent service can be reached here: a consent-info update fails at
 * once, the consent status stays UNKNOWN and no consent or privacy options form is available.
 */
package com.google.android.ump;

/** A consent form; none can be loaded here. */
public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
