package unnamed;

import android.provider.Settings;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.dorvetor.lockscreenpasscode.activity.MainActivity;

/**
 * Results chosen by id; id 6 is the home screen's return from a system permission page: the
 * permission dialog is over, the banner comes back, and when the permission asked for was granted
 * the check goes on to the next one (and to the passcode screen once all are granted).
 */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    private final MainActivity activity;
    private final int id;

    public ActivityResultHandler(MainActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        switch (id) {
            case 6: {
                // Cleared first, whatever the outcome, so a new permission dialog may be shown.
                activity.permissionDialogShowing = false;
                final ActivityHomeBinding binding = (ActivityHomeBinding) activity.binding;
                if (binding != null) {
                    ViewUtils.show(binding.adView);
                }
                // Only these two names are checked. Any other pending value, including an empty
                // one, counts as not granted.
                final boolean granted = "SETTING_PERMISSION".equals(activity.pendingPermission)
                        ? Settings.System.canWrite(activity)
                        : "OVERLAY_PERMISSION".equals(activity.pendingPermission) && Settings.canDrawOverlays(activity);
                // Cleared so a later return from another page does not reuse this permission.
                activity.pendingPermission = "";
                // checkPermissions runs only after a grant, and the passcode screen opens only
                // when it also passes.
                if (granted && activity.checkPermissions()) {
                    activity.openPasscodeScreen();
                }
                break;
            }
        }
    }
}
