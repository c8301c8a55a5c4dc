package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.dorvetor.lockscreenpasscode.R;

/** The network check of the home screen and the dialog it shows when there is none. */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        // This delegates to the Kotlin helper, so the Java screens and the Kotlin code share one
        // check.
        return WallpaperUiKt.isNetworkAvailable(context);
    }

    public static void showNetworkDialog(Activity activity) {
        // The OK button has a null listener, so pressing it only dismisses the dialog.
        new AlertDialog.Builder(activity).setTitle(R.string.tv_no_network)
                .setMessage(R.string.tv_content_no_network).setPositiveButton(android.R.string.ok, null).show();
    }
}
