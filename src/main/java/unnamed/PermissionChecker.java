package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Whether a runtime permission is granted (PackageManager.PERMISSION_GRANTED or _DENIED).
 */
public final class PermissionChecker {

    private PermissionChecker() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
