package unnamed;

import android.content.Context;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;

/**
 * A runtime permission request through TedPermission: the listener hears whether the permissions
 * were granted; when they are denied, TedPermission shows the message with a close and a settings
 * button.
 */
public final class PermissionRequest
{
    public static final class Builder
    {
        public final Context context;
        public PermissionListener listener;
        public CharSequence closeText;
        public CharSequence settingText;
        public CharSequence message;
        public String[] permissions;

        public Builder(Context context)
        {
            this.context = context;
        }

        public final void request() {
            // The fields are read only when request() runs, so they must all be set before it;
            // check() starts the request.
            TedPermission.create().setPermissionListener(listener).setDeniedCloseButtonText(closeText)
                    .setGotoSettingButtonText(settingText).setDeniedMessage(message).setPermissions(permissions).check();
        }
    }
}
