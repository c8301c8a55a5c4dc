
package com.google.android.ump;

import android.content.Context;
import android.content.SharedPreferences;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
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
        };
    }
}
