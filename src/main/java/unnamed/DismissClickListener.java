package unnamed;

import android.view.View;

import com.dorvetor.lockscreenpasscode.activity.MainActivity;

/** Clicks chosen by id; id 1 is the exit dialog's "No": the dialog closes and the user stays. */
public final class DismissClickListener implements View.OnClickListener {
    private final Object owner;
    private final int id;

    public DismissClickListener(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        // Only id 1 acts; any other id makes the click do nothing.
        switch (id) {
            case 1:
                ((MainActivity) owner).permissionDialog.dismiss();
                break;
        }
    }
}
