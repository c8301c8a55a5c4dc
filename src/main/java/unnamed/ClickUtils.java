package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;

/** A click that ignores a second tap within half a second (the wallpaper screens' setOnClickAction). */
public final class ClickUtils {
    private ClickUtils() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void setOnSafeClick(View view, Function1 action) {
        // The half-second guard is in setOnClickAction; this only passes the call on.
        WallpaperUiKt.setOnClickAction(view, action);
    }
}
