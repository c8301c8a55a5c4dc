package unnamed;

import android.view.View;

import com.dorvetor.lockscreenpasscode.RateDialog;

/** Clicks chosen by id; id 1 is the rate prompt's "No": it is not asked again and the app closes. */
public final class DialogButtonListener implements View.OnClickListener {
    private final RateDialog rateDialog;
    private final int id;

    public DialogButtonListener(RateDialog rateDialog, int id) {
        this.rateDialog = rateDialog;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        // Only id 1 acts; any other id makes the click do nothing.
        switch (id) {
            case 1:
                // apply writes to disk later, but the flag is in memory at once, so a check right
                // after sees it.
                rateDialog.ratePrefs.prefs.edit().putBoolean("PREF_DONT_SHOW_RATE", true).apply();
                rateDialog.dialog.dismiss();
                // The callback runs after the dismiss, so what follows starts with the prompt
                // gone.
                rateDialog.callback.run();
                break;
        }
    }
}
