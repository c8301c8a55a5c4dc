package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

/**
 * Window set-up shared by every screen: the navigation bar hidden (it comes back on touch and is
 * hidden again on each resume) and a light status bar.
 */
public final class ScreenUtils {
    /**
     * IMMERSIVE_STICKY lets a swipe bring the bar back for a moment only. LAYOUT_STABLE keeps the
     * layout from shifting when the bar shows or hides.
     */
    public static final int HIDE_NAVIGATION_FLAGS = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

    private ScreenUtils() {
    }

    public static void configureWindow(Window window) {
        View decorView = window.getDecorView();
        // The flags are ORed in, so any flags already set on the decor view stay set.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | HIDE_NAVIGATION_FLAGS);
    }

    public static void configureActivity(Activity activity) {
        applyStatusBar(activity, true);
    }

    /**
     * A light status bar is white with dark icons; otherwise black with light icons.
     */
    public static void applyStatusBar(Activity activity, boolean light) {
        Window window = activity.getWindow();
        window.setStatusBarColor(light ? Color.WHITE : Color.BLACK);
        View decorView = window.getDecorView();
        // Only the light-status-bar bit changes. Other flags, such as the hidden navigation, are
        // kept.
        int flags = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
