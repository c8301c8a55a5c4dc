package unnamed;

import android.view.View;

import com.dorvetor.lockscreenpasscode.activity.MainActivity;

/**
 * Clicks chosen by id: 2 is the rate prompt's "No" (never ask again, then leave); 4 is the exit
 * dialog's "Yes" (leave the app).
 */
public final class ClickHandler implements View.OnClickListener {
    private final Object owner;
    private final int id;

    public ClickHandler(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        switch (id) {
            case 2: {
                // owner must be the RateDialog for id 2 and the MainActivity for id 4, or the cast
                // throws.
                final RateDialog rateDialog = (RateDialog) owner;
                // Saved before dismissing, so the choice holds even if the callback leaves the
                // screen.
                rateDialog.preferences.prefs.edit().putBoolean("PREF_DONT_SHOW_RATE", true).apply();
                rateDialog.dialog.dismiss();
                rateDialog.callback.invoke();
                break;
            }
            case 4: {
                final MainActivity activity = (MainActivity) owner;
                // Dismissed before finish, so the dialog window does not outlive the activity.
                activity.permissionDialog.dismiss();
                activity.finish();
                break;
            }
        }
    }
}
