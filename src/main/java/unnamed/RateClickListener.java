/*
 * Two public constructors accept the rate prompt of either home screen and take its preferences,
 * dialog and context from it, so one click body serves both. Ids 0 and 1 share the rate action,
 * and any other id does nothing.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

/**
 * Clicks chosen by id; the rate prompt's "Rate" (id 1 on the home screen's prompt, id 0 on
 * MainActivityNew's): it is not asked again and the app's store page opens.
 */
public final class RateClickListener implements View.OnClickListener {
    private final SharedPreferences prefs;
    private final Dialog dialog;
    private final Context context;
    private final int id;

    public RateClickListener(RateDialog rateDialog, int id) {
        this(rateDialog.preferences.prefs, rateDialog.dialog, rateDialog.context, id);
    }

    public RateClickListener(com.dorvetor.lockscreenpasscode.RateDialog rateDialog, int id) {
        this(rateDialog.ratePrefs.prefs, rateDialog.dialog, rateDialog.context, id);
    }

    private RateClickListener(SharedPreferences prefs, Dialog dialog, Context context, int id) {
        this.prefs = prefs;
        this.dialog = dialog;
        this.context = context;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        switch (id) {
            case 0:
            case 1:
                // The flag is written before the dialog is dismissed and the store opens, so it
                // stays set even if the store page cannot be opened.
                prefs.edit().putBoolean("PREF_DONT_SHOW_RATE", true).apply();
                dialog.dismiss();
                try {
                    // The market scheme needs an installed store app; without one the start fails
                    // and is only logged.
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + context.getPackageName())));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
        }
    }
}
