package unnamed;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * Sets up a regular banner in a container that would otherwise hold a native ad.
 */
public final class AdViewHelper {

    public static void setupAdView(Activity activity, FrameLayout container) {
        // A null container does nothing. The zero, false and null arguments mean the default
        // banner with the app's unit id.
        if (container != null) AdsManager.loadBanner(activity, container, 0, false, null, null, 0);
    }
}
