package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

/**
 * The app's view of the user's ad consent (Google UMP).
 */
public final class ConsentManager {
    private static ConsentManager instance;
    private final ConsentInformation consentInformation;
    private final Context appContext;
    /** True once the last consent flow (gatherConsent) has ended, whatever its outcome. */
    public volatile boolean isGatheringDone;

    public ConsentManager(Context context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
        appContext = context.getApplicationContext();
    }

    public static ConsentManager getInstance(Context context) {
        // Rebuilt only when called with a different application context; otherwise the one
        // instance is reused.
        if (instance == null || instance.appContext != context.getApplicationContext()) instance = new ConsentManager(context.getApplicationContext());
        return instance;
    }

    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    /** The consent question has its answer: consent given, or none needed. */
    public boolean isConsentCompleted() {
        int status = consentInformation.getConsentStatus();
        // UNKNOWN and REQUIRED both count as not completed.
        return status == ConsentInformation.ConsentStatus.OBTAINED || status == ConsentInformation.ConsentStatus.NOT_REQUIRED;
    }

    /** Updates the consent state and shows the form if one is required; either way the flow then ends. */
    public void gatherConsent(Activity activity) {
        // Cleared first, so a wait started now waits for this run and not an earlier run's true.
        isGatheringDone = false;
        // Form shown, not needed, or failed: all end the flow, and the error is not checked. An
        // update failure ends it too, so waiters stop before their time limit.
        consentInformation.requestConsentInfoUpdate(activity, new ConsentRequestParameters.Builder().build(),
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, formError -> isGatheringDone = true),
                requestError -> isGatheringDone = true);
    }
}
