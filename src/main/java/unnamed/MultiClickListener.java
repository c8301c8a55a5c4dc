package unnamed;

import android.view.View;

import com.dorvetor.lockscreenpasscode.R;
import com.dorvetor.lockscreenpasscode.permission.PermissionCallActivity;
import com.gun0912.tedpermission.PermissionListener;

import java.util.List;

/**
 * Clicks chosen by id; id 3 is the phone-state step's Allow: the permission is asked for through
 * TedPermission (a refusal shows its message); the step moves on by itself once it is granted.
 */
public final class MultiClickListener implements View.OnClickListener {
    private final Object owner;
    private final int id;

    public MultiClickListener(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        switch (id) {
            case 3: {
                // For id 3 the owner must be a PermissionCallActivity, or the cast throws.
                final PermissionCallActivity activity = (PermissionCallActivity) owner;
                final PermissionRequest.Builder request = new PermissionRequest.Builder(activity);
                // Both callbacks are empty: the step notices the grant by itself, and
                // TedPermission shows the refusal message.
                request.listener = new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                    }

                    @Override
                    public void onPermissionDenied(List<String> deniedPermissions) {
                    }
                };
                // Close and Settings label the buttons of TedPermission's refusal dialog.
                request.closeText = activity.getText(R.string.close);
                request.settingText = activity.getText(R.string.setting);
                request.message = activity.getString(R.string.request_permission1);
                request.permissions = new String[] { "android.permission.READ_PHONE_STATE" };
                // The fields above must all be set before request is called.
                request.request();
                break;
            }
        }
    }
}
