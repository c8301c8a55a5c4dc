package unnamed;

import com.dorvetor.lockscreenpasscode.activity.MainActivity;
import com.gun0912.tedpermission.PermissionListener;

import java.util.List;

/**
 * Hears the phone-state request of the home screen: the permission dialog is over and the banner
 * comes back; once granted, the passcode screen opens.
 */
public final class PhonePermissionListener implements PermissionListener {
    private final MainActivity activity;

    public PhonePermissionListener(MainActivity activity) {
        this.activity = activity;
    }

    private void dialogOver() {
        activity.permissionDialogShowing = false;
        // The binding may not exist yet, so the banner is shown only when it does.
        final ActivityHomeBinding binding = (ActivityHomeBinding) activity.binding;
        if (binding != null) {
            ViewUtils.show(binding.adView);
        }
    }

    @Override
    public void onPermissionGranted() {
        // The flag and the banner are reset on both outcomes, before the passcode screen opens.
        dialogOver();
        activity.openPasscodeScreen();
    }

    @Override
    public void onPermissionDenied(List<String> deniedPermissions) {
        dialogOver();
    }
}
