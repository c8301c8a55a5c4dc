/*
 * Stand-in for Google's User Messaging Platform (consent) SDK, which no registry here serves.
 * There is no consent form; the consent status is kept in SharedPreferences.
 */
package com.google.android.ump;

public final class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
