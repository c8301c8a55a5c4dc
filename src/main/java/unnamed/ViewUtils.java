package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * View helpers of the unlock screen.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** The status-bar set-up every screen gets from ScreenUtils; false gives a dark bar. */
    public static void setFullscreen(Activity activity, boolean light) {
        ScreenUtils.applyStatusBar(activity, light);
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }
}
