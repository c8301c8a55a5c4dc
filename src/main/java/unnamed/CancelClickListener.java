package unnamed;

import android.app.Activity;
import android.view.View;

/** Clicks chosen by id; id 0 is the uninstall survey's Cancel: the survey closes, nothing uninstalled. */
public final class CancelClickListener implements View.OnClickListener {
    private final ActivityUninstallEndBinding binding;
    private final int id;

    public CancelClickListener(ActivityUninstallEndBinding binding, int id) {
        this.binding = binding;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        switch (id) {
            // Assumes the root was inflated with the activity itself as its context; otherwise the
            // cast throws.
            case 0:
                ((Activity) binding.getRoot().getContext()).finish();
                break;
        }
    }
}
