/*
 * Keeps at most one loaded app-open ad in the appOpenAd field, which links loadAd and showAd.
 * loadAd fills the field and answers through LoadCallback. showAd takes the ad out and answers
 * through ShowCallback. loadAd must finish with onAdReady before showAd, or showAd finishes at
 * once without showing anything.
 */
package unnamed;

import android.app.Activity;

import com.dorvetor.lockscreenpasscode.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * The splash screen's app-open ad: loadAd reports whether one is ready, showAd shows it and
 * reports when it is gone (at once when there is none).
 */
public final class AppOpenAdHelper {

    /**
     * The nested holder class builds the shared instance only when Holder.instance is first read.
     */
    public static final class Holder {
        public static final AppOpenAdHelper instance = new AppOpenAdHelper();
    }

    private AppOpenAd appOpenAd;

    public void loadAd(Activity activity, LoadCallback callback) {
        AppOpenAd.load(activity, activity.getString(R.string.admob_open_id), new AdRequestData(new AdRequestData.Builder()),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        callback.onAdReady();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // A failed load also drops any ad kept from an earlier load, so the next
                        // showAd finishes at once.
                        appOpenAd = null;
                        callback.onAdUnavailable();
                    }
                });
    }

    public void showAd(Activity activity, ShowCallback callback) {
        // The field is cleared before showing, so each loaded ad is shown at most once and a
        // second showAd call goes straight to onAdFinished.
        AppOpenAd ad = appOpenAd;
        appOpenAd = null;
        if (ad == null) {
            callback.onAdFinished();
            return;
        }
        // The callback is set before show, so both dismissal and a failed show lead to
        // onAdFinished.
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                callback.onAdFinished();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                callback.onAdFinished();
            }
        });
        ad.show(activity);
    }

    public interface LoadCallback {
        void onAdUnavailable();

        void onAdReady();
    }

    /** What follows the app-open ad once it is closed, failed or missing. */
    public interface ShowCallback {
        void onAdFinished();
    }
}
