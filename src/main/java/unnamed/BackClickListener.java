package unnamed;

import android.view.View;

import com.dorvetor.lockscreenpasscode.activity.ActivityUninstallFirst;

/** Clicks chosen by id; id 0 is the first uninstall screen's back arrow, which closes it. */
public final class BackClickListener implements View.OnClickListener {
    private final ActivityUninstallFirst activity;
    private final int id;

    public BackClickListener(ActivityUninstallFirst activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        // One class serves several buttons by id. Any id without a case does nothing.
        switch (id) {
            case 0:
                activity.onBackNavigate();
                break;
        }
    }
}
