package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

/**
 * Clicks chosen by id: 9 opens the system page that lets this app change system settings, 10 the
 * page that lets it draw over other apps (the permission steps' Allow).
 */
public final class SharedClickListener implements View.OnClickListener {
    private final Object owner;
    private final int id;

    public SharedClickListener(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        // The owner must be an Activity, or this cast throws.
        final Activity activity = (Activity) owner;
        // Both open the app's own settings page: coming back from it does not ask for the passcode.
        AppPreferences.Companion.getInstance(activity).setSkipLock(true);
        // Ids other than 9 and 10 open no page.
        switch (id) {
            case 9:
                // The "package:" URI points the system page at this app only.
                activity.startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + activity.getPackageName())));
                break;
            case 10:
                activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName())));
                break;
        }
    }
}
