package unnamed;

import android.view.View;

import com.dorvetor.lockscreenpasscode.MainActivityNew;
import com.dorvetor.lockscreenpasscode.RateDialog;
import com.dorvetor.lockscreenpasscode.language.LanguageActivity;

/**
 * Click actions merged into one class; the id picks the action.
 * 0: the update snackbar's "Restart", which installs the downloaded update.
 * 1: the rate prompt's "Later": ask again in 30 minutes, and the app closes.
 * 3: the language screen's back arrow, which leaves the screen as system Back does.
 */
public final class ActionClickListener implements View.OnClickListener {
    private final Object owner;
    private final int id;

    /**
     * owner's type must match the id: MainActivityNew for 0, RateDialog for 1, LanguageActivity
     * for 3. Otherwise the cast throws.
     */
    public ActionClickListener(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0:
                ((MainActivityNew) owner).quanho.completeUpdate();
                break;
            case 1: {
                RateDialog rateDialog = (RateDialog) owner;
                // Stores the click time in milliseconds; the 30 minutes are counted from it.
                rateDialog.ratePrefs.prefs.edit().putLong("pref_30_minute", System.currentTimeMillis()).apply();
                rateDialog.dialog.dismiss();
                rateDialog.callback.run();
                break;
            }
            case 3:
                ((LanguageActivity) owner).onBackNavigate();
                break;
            // Unknown ids ignore the click.
            default:
                break;
        }
    }
}
