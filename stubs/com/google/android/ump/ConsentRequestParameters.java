/*
 * Stand-in for Google's User Messaging Platform (com.google.android.ump): not served here. It keeps
 * the calls this app makes. No consent service can be reached here: a consent-info update fails at
 * once, the consent status stays UNKNOWN and no consent or privacy options form is available.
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
