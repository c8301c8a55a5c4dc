package unnamed;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * The banner of the unlock screen: the same banner as AdsManager's.
 */
public final class AdsHelper {

    public static void showBanner(Activity activity, FrameLayout container, int type, boolean flag, String adUnitId, Object callback, int defaults) {
        // Passes everything through unchanged; a null adUnitId means the app's banner unit id.
        AdsManager.loadBanner(activity, container, type, flag, adUnitId, callback, defaults);
    }
}
