/*
 * Stand-in for Google's User Messaging Platform (com.google.android.ump): not served here. It keeps
 * the calls this app makes. With no consent service, a consent-info update answers at once that
 * consent is not required, no consent form is available and no privacy options form is required.
 */
package com.google.android.ump;

/** The parameters of a consent-info update. */
public final class ConsentRequestParameters {

    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
