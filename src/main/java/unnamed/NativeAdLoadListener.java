package unnamed;

import android.widget.FrameLayout;

import com.dorvetor.lockscreenpasscode.MainActivityNew;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The close dialog's native ad has arrived: it is kept as the screen's back-press ad (which lets
 * Back show the close dialog) and shown in the dialog's ad frame.
 */
public final class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    private final MainActivityNew activity;
    private final AdLoadingDialog loadingDialog;
    private final FrameLayout container;

    public NativeAdLoadListener(MainActivityNew activity, AdLoadingDialog loadingDialog, FrameLayout container) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Set first, because showNative reads the ad back from backPressAd.
        activity.backPressAd = new NativeAdHolder(nativeAd);
        // The loading dialog closes here only when an ad arrives; this listener does not hear of a
        // failure.
        loadingDialog.dismiss();
        AdsManager.Holder.INSTANCE.showNative(container, activity.backPressAd);
    }
}
