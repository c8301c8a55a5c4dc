package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * AndroidX ContextCompat's colour and permission checks, under the name MainActivityNew uses.
 */
public final class ContextCompatUtils {
    private ContextCompatUtils() {
    }

    public static int getColor(Context context, int colorRes) {
        // Resolves through the context, so themed colours follow the context's theme on newer
        // platforms.
        return ContextCompat.getColor(context, colorRes);
    }

    public static int checkSelfPermission(Context context, String permission) {
        // Returns PERMISSION_GRANTED or PERMISSION_DENIED, not a boolean.
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
