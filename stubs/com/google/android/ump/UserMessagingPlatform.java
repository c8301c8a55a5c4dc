/*
 * Stand-in for Google's User Messaging Platform (consent) SDK, which no registry here serves.
 * There is no consent form; the consent status is kept in SharedPreferences.
 */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    /** There is no consent form here, so the form is never shown and the listener runs at once. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }

    public static ConsentInformation getConsentInformation(Context context) {
        SharedPreferences store = context.getApplicationContext().getSharedPreferences("ump_consent", Context.MODE_PRIVATE);
        return new ConsentInformation() {
            @Override
            public int getConsentStatus() {
                return store.getInt("consent_status", ConsentStatus.UNKNOWN);
            }

            /** As in UMP: ads may be requested once consent is obtained or not required. */
            @Override
            public boolean canRequestAds() {
                int status = getConsentStatus();
                return status == ConsentStatus.OBTAINED || status == ConsentStatus.NOT_REQUIRED;
            }

            /**
             * Offline the update fails, as in UMP. Online, a status not yet known becomes
             * NOT_REQUIRED (this stand-in has no consent form to require); a stored one is kept.
             */
            @Override
            public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                    OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
                ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
                if (network == null || !network.isConnected()) {
                    onFailure.onConsentInfoUpdateFailure(new FormError(FormError.ErrorCode.INTERNET_ERROR, "No internet connection"));
                    return;
                }
                if (getConsentStatus() == ConsentStatus.UNKNOWN) {
                    store.edit().putInt("consent_status", ConsentStatus.NOT_REQUIRED).apply();
                }
                // Runs before this method returns, while UMP answers after its network request
                // completes.
                onSuccess.onConsentInfoUpdateSuccess();
            }
        };
    }
}
