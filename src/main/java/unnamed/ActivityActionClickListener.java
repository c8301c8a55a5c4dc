package unnamed;

import android.view.View;

import com.dorvetor.lockscreenpasscode.activity.ActivityUninstallEnd;

/** Clicks chosen by id; id 1 is the uninstall survey's back arrow, which closes it. */
public final class ActivityActionClickListener implements View.OnClickListener {
    private final ActivityUninstallEnd activity;
    private final int id;

    public ActivityActionClickListener(ActivityUninstallEnd activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        // Only id 1 acts; other ids ignore the click.
        switch (id) {
            case 1:
                activity.onBackNavigate();
                break;
        }
    }
}
