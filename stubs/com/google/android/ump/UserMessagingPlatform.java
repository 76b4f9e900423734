/*
 * Stand-in for Google's User Messaging Platform (com.google.android.ump): not served here. It keeps
 * the calls this app makes. With no consent service, a consent-info update answers at once that
 * consent is not required, no consent form is available and no privacy options form is required.
 */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public final class UserMessagingPlatform {

    private UserMessagingPlatform() {
    }

    /** The consent information of this app, kept in the app's own preference file as UMP keeps it. */
    public static ConsentInformation getConsentInformation(Context context) {
        return new StoredConsentInformation(
                context.getSharedPreferences("ump_consent_information", Context.MODE_PRIVATE));
    }

    /** Shows the consent form if consent is required; it never is here, so the listener hears at once. */
    public static void loadAndShowConsentFormIfRequired(Activity activity,
                                                        ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }

    /** Privacy options are never required here, so no form is shown and the listener hears why. */
    public static void showPrivacyOptionsForm(Activity activity,
                                              ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(new FormError(FormError.ErrorCode.INVALID_OPERATION,
                "Privacy options form is not required."));
    }

    private static final class StoredConsentInformation implements ConsentInformation {

        private static final String STATUS = "consent_status";
        private final SharedPreferences store;

        StoredConsentInformation(SharedPreferences store) {
            this.store = store;
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             OnConsentInfoUpdateSuccessListener onSuccess,
                                             OnConsentInfoUpdateFailureListener onFailure) {
            store.edit().putInt(STATUS, ConsentStatus.NOT_REQUIRED).apply();
            onSuccess.onConsentInfoUpdateSuccess();
        }

        @Override
        public int getConsentStatus() {
            return store.getInt(STATUS, ConsentStatus.UNKNOWN);
        }

        @Override
        public boolean isConsentFormAvailable() {
            return false;
        }
    }
}
