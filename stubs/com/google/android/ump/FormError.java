/*
 * Stand-in for Google's User Messaging Platform (com.google.android.ump): not served here. It keeps
 * the calls this app makes. No consent service can be reached here: a consent-info update fails at
 * once, the consent status stays UNKNOWN and no consent or privacy options form is available.
 */
package com.google.android.ump;

/** Why a consent step did not happen. */
public class FormError {

    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public static final class ErrorCode {
        public static final int INTERNAL_ERROR = 1;
        public static final int INVALID_OPERATION = 3;

        private ErrorCode() {
        }
    }
}
