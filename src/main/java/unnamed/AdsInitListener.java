package unnamed;

import com.dorvetor.lockscreenpasscode.activity.ActivityUninstallFirst;
import com.dorvetor.lockscreenpasscode.gallery.MyApplication;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * The ads SDK is ready: the flag records it and the screen's ad step runs again, now loading its
 * native ad.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {
    private final ActivityUninstallFirst activity;

    public AdsInitListener(ActivityUninstallFirst activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        // Set before loadAds, so the screen's ad step sees the SDK as ready and loads its native
        // ad.
        MyApplication.flag = true;
        activity.loadAds();
    }
}
