/*
 * Stand-in for Google's User Messaging Platform (consent) SDK, which no registry here serves.
 * There is no consent form; the consent status is kept in SharedPreferences.
 */
package com.google.android.ump;

public final class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public static final class ErrorCode {
        public static final int INTERNET_ERROR = 2;

        private ErrorCode() {
        }
    }
}
