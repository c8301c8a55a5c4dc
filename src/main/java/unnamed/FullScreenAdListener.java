package unnamed;

import com.dorvetor.lockscreenpasscode.MainPreferenceActivity;
import com.google.android.gms.ads.AdListener;

/**
 * The settings screen's interstitial was closed: the action parked in typeZero by the click that
 * showed it is carried out (the ad is used up, so the click listener now takes its no-ad branch),
 * and the next interstitial is requested.
 */
public final class FullScreenAdListener extends AdListener {
    private final MainPreferenceActivity activity;

    public FullScreenAdListener(MainPreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // typeZero is read when the ad closes, not at click time, so nothing may change it while
        // the ad is on screen.
        int type = activity.typeZero;
        if (type == activity.typeTwo) {
            // The click listeners get a null preference, so they must not use their argument.
            new PasswordChangeClickListener(activity).onPreferenceClick(null);
        } else if (type == activity.typeThree) {
            new BackgroundPickClickListener(activity).onPreferenceClick(null);
        } else if (type == activity.typeFour) {
            new PicturePickClickListener(activity).onPreferenceClick(null);
        }
        // Runs for every type, including one that matched no action.
        MainPreferenceActivity.refreshAds(activity);
    }
}
