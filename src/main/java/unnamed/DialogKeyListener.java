package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.dorvetor.lockscreenpasscode.activity.MainActivity;

/** Keys on the exit dialog: every key is consumed, and Back leaves the app. */
public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    private final MainActivity activity;

    public DialogKeyListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back comes as a down and an up event, so finish is called for each.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activity.finish();
        }
        // Returning true for every key keeps the dialog from handling any key itself, Back
        // included.
        return true;
    }
}
