package unnamed;

import android.view.View;

/** Clicks chosen by id; id 0 is the rate prompt's "Later": ask again in 30 minutes. */
public final class LaterClickListener implements View.OnClickListener {
    private final RateDialog rateDialog;
    private final int id;

    public LaterClickListener(RateDialog rateDialog, int id) {
        this.rateDialog = rateDialog;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        switch (id) {
            case 0:
                // Stores the tap time in milliseconds since the epoch. Example: a tap at t makes
                // the prompt due again from t + 1,800,000.
                rateDialog.preferences.prefs.edit().putLong("pref_30_minute", System.currentTimeMillis()).apply();
                rateDialog.dialog.dismiss();
                rateDialog.callback.invoke();
                break;
        }
    }
}
