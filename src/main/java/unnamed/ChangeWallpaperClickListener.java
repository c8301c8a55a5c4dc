package unnamed;

import android.os.Bundle;
import android.view.View;

import com.dorvetor.lockscreenpasscode.activity.ActivityUninstallFirst;

/** Clicks chosen by id; id 1 on the first uninstall screen: home, asked to change the wallpaper. */
public final class ChangeWallpaperClickListener implements View.OnClickListener {
    private final ActivityUninstallFirst activity;
    private final int id;

    public ChangeWallpaperClickListener(ActivityUninstallFirst activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        switch (id) {
            // Only id 1 does anything here; other ids are ignored.
            case 1: {
                final Bundle bundle = new Bundle();
                // A true flag in the bundle is all that is passed. It goes under the same extras
                // key as the passcode request.
                bundle.putBoolean("REQUEST_CODE_CHANGE_WALLPAPER", true);
                activity.openMainActivity(bundle);
                break;
            }
        }
    }
}
