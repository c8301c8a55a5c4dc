package unnamed;

import com.dorvetor.lockscreenpasscode.activity.SplashActivity;
import com.dorvetor.lockscreenpasscode.gallery.MyApplication;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * The ads SDK is ready: the flag records it and the splash asks for its app-open ad again, which
 * now loads it (and goes on to the next screen when there is none).
 */
public final class MobileAdsInitListener implements OnInitializationCompleteListener {
    private final SplashActivity activity;

    public MobileAdsInitListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        // Set before showAppOpenAd, so that call sees the SDK as ready and loads the ad.
        MyApplication.flag = true;
        activity.showAppOpenAd();
    }
}
