package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dorvetor.lockscreenpasscode.RateDialog;

/**
 * Clicks chosen by id; id 0 is the rate prompt's "Rate": it is not asked again and the app's store
 * page opens.
 */
public final class RateClickListener implements View.OnClickListener {
    private final RateDialog rateDialog;
    private final int id;

    public RateClickListener(RateDialog rateDialog, int id) {
        this.rateDialog = rateDialog;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        switch (id) {
            case 0:
                rateDialog.ratePrefs.prefs.edit().putBoolean("PREF_DONT_SHOW_RATE", true).apply();
                rateDialog.dialog.dismiss();
                try {
                    rateDialog.context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + rateDialog.context.getPackageName())));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
        }
    }
}
