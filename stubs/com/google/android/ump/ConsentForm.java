/*
 * Stand-in for Google's User Messaging Platform (consent) SDK, which no registry here serves.
 * There is no consent form; the consent status is kept in SharedPreferences.
 */
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
