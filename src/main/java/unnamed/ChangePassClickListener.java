package unnamed;

import android.os.Bundle;
import android.view.View;

import com.dorvetor.lockscreenpasscode.activity.ActivityUninstallFirst;

/** Clicks chosen by id; id 3 on the first uninstall screen: home, asked to change the passcode. */
public final class ChangePassClickListener implements View.OnClickListener {
    private final ActivityUninstallFirst activity;
    private final int id;

    public ChangePassClickListener(ActivityUninstallFirst activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        switch (id) {
            // Only id 3 does anything here; other ids are ignored.
            case 3: {
                final Bundle bundle = new Bundle();
                // A true flag in the bundle is all that is passed; the home screen opens with the
                // request in its extras.
                bundle.putBoolean("REQUEST_CODE_CHANGE_PASS", true);
                activity.openMainActivity(bundle);
                break;
            }
        }
    }
}
