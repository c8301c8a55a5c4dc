package unnamed;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * The native ad of the language screen: AdsManager's native ad, loaded and shown in the container.
 */
public final class NativeAdHelper {

    public static void showNativeAd(Activity activity, FrameLayout container, int type, boolean flag, Object callback, String adUnitId, int defaults) {
        // The callback and adUnitId swap places when passed on.
        AdsManager.loadAndShowNative(activity, container, type, flag, adUnitId, callback, defaults);
    }
}
