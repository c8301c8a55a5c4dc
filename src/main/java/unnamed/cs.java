package unnamed;

import android.app.Activity;

/**
 * R8 name of the status-bar helper: {@code D} = ScreenUtils.applyStatusBar.
 */
public final class cs {
    public static void D(Activity activity, boolean light) {
        ScreenUtils.applyStatusBar(activity, light);
    }
}
