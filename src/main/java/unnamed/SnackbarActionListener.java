package unnamed;

import android.view.View;

import com.dorvetor.lockscreenpasscode.activity.MainActivity;

/** Clicks chosen by id; id 1 is the update snackbar's restart: the downloaded update installs. */
public final class SnackbarActionListener implements View.OnClickListener {
    private final Object owner;
    private final int id;

    public SnackbarActionListener(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        // Ids other than 1 do nothing.
        switch (id) {
            case 1:
                ((MainActivity) owner).appUpdateManager.completeUpdate();
                break;
        }
    }
}
