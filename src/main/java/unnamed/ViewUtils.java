package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * View helpers of the unlock and home screens, and ButterKnife's view lookups as MainActivityNew's
 * binder calls them.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** The status-bar set-up every screen gets from ScreenUtils; false gives a dark bar. */
    public static void setFullscreen(Activity activity, boolean light) {
        ScreenUtils.applyStatusBar(activity, light);
    }

    /** Shown when true, else gone (the home screen's fingerprint row). */
    public static void setVisible(View view, Boolean visible) {
        // visible must not be null, because unboxing a null Boolean throws.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        // GONE, not INVISIBLE: the hidden view takes no space in the layout.
        view.setVisibility(View.GONE);
    }

    public static View findRequiredView(View source, int id, String who) {
        // ButterKnife throws when the id is missing. who names the field in its message.
        return butterknife.internal.Utils.findRequiredView(source, id, who);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return butterknife.internal.Utils.castView(view, id, who, cls);
    }
}
