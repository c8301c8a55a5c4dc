package unnamed;

import android.app.Activity;
import android.content.Context;

import com.dorvetor.lockscreenpasscode.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Interstitial ads. The settings screen keeps its own instance (unit id, request, listener, then
 * shouldShowAd/showAd); the newer screens use the shared instance through showInterstitial.
 */
public class AdManager {
    private static AdManager shared;

    private Context context;
    private String adUnitId;
    private AdListener adListener;
    private InterstitialAd interstitialAd;

    public AdManager(Context context) {
        this.context = context;
    }

    public static AdManager getInstance() {
        // The shared instance starts with no context; preload sets one before its first load.
        if (shared == null) shared = new AdManager(null);
        return shared;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** The listener hears whether an interstitial is now ready. */
    public void loadAd(AdRequest request) {
        // Each load replaces any ad already held. A failure clears it, so shouldShowAd turns
        // false.
        InterstitialAd.load(context, adUnitId, request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                if (adListener != null) adListener.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                interstitialAd = null;
                if (adListener != null) adListener.onAdFailedToLoad(error);
            }
        });
    }

    public boolean shouldShowAd() {
        return interstitialAd != null;
    }

    /** Shows the ready interstitial; the listener hears when it is closed. */
    public void showAd() {
        // The constructor's context must be an Activity, and an ad must be ready (shouldShowAd),
        // or this cast and show fail.
        show((Activity) context, () -> {
            if (adListener != null) adListener.onAdClosed();
        });
    }

    /** Loads an interstitial of the app's unit for a later show, unless one is ready. */
    public void preload(Context appContext) {
        // A ready ad is kept rather than replaced. Otherwise the load also switches this instance
        // to the app's unit id.
        if (interstitialAd != null) return;
        // The application context is used so that a pending load does not hold a screen.
        context = appContext.getApplicationContext();
        adUnitId = appContext.getString(R.string.admob_full_id);
        loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows a ready interstitial and reports its close. With none ready the callback hears
     * onAdFailed at once and one is loaded for next time. The setting is the app's interstitial
     * setting; only a ready ad would be subject to it.
     */
    public void showInterstitial(Activity activity, Object setting, AdCallback callback) {
        if (interstitialAd == null) {
            callback.onAdFailed();
            // The activity is used here only to reach its application context.
            preload(activity);
            return;
        }
        show(activity, callback::onAdClosed);
    }

    private void show(Activity activity, Runnable onClosed) {
        // Cleared before showing, so each ad is shown once and a second call finds none.
        InterstitialAd ad = interstitialAd;
        interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                onClosed.run();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                // A failed show also counts as a close, so the caller always hears back.
                onClosed.run();
            }
        });
        ad.show(activity);
    }

    public interface AdCallback {
        void onAdClosed();

        void onAdFailed();
    }
}
