/*
 * Stand-in for Google's User Messaging Platform (com.google.android.ump): not served here. It keeps
 * the calls this app makes. No consent service can be reached here: a consent-info update fails at
 * once, the consent status stays UNKNOWN and no consent or privacy options form is available.
 */
package com.google.android.ump;

/** Why a consent step did not happen. */
public class FormError {

    private final String message;

    public FormError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
