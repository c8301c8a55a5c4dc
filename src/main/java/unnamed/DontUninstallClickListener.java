package unnamed;

import android.view.View;

import com.dorvetor.lockscreenpasscode.activity.ActivityUninstallFirst;

/** Clicks chosen by id; id 0 is "Don't uninstall": back to the app's home screen. */
public final class DontUninstallClickListener implements View.OnClickListener {
    private final ActivityUninstallFirst activity;
    private final int id;

    public DontUninstallClickListener(ActivityUninstallFirst activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        // Only id 0 acts; any other id makes the click do nothing.
        switch (id) {
            case 0:
                // No view is passed, so openMainActivity must not read its argument.
                activity.openMainActivity(null);
                break;
        }
    }
}
