package unnamed;

import com.dorvetor.lockscreenpasscode.activity.SplashActivity;

/**
 * After the splash's app-open ad (closed, failed or missing) the splash goes on to the next screen.
 */
public final class SplashAdFallbackCallback implements AppOpenAdHelper.ShowCallback {
    private final SplashActivity activity;

    public SplashAdFallbackCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFinished() {
        // Runs whether the ad was closed, failed or never there. The splash always moves on here.
        activity.goToNextScreen();
    }
}
