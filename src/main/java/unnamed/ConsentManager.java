package unnamed;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * The app's view of the user's ad consent (Google UMP).
 */
public final class ConsentManager {
    private static ConsentManager instance;
    private final ConsentInformation consentInformation;

    public ConsentManager(Context context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    public static ConsentManager getInstance(Context context) {
        if (instance == null) instance = new ConsentManager(context.getApplicationContext());
        return instance;
    }

    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    /** The consent question has its answer: consent given, or none needed. */
    public boolean isConsentCompleted() {
        int status = consentInformation.getConsentStatus();
        return status == ConsentInformation.ConsentStatus.OBTAINED || status == ConsentInformation.ConsentStatus.NOT_REQUIRED;
    }
}
