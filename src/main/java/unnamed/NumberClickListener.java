package unnamed;

import android.content.Intent;
import android.view.View;

import com.dorvetor.lockscreenpasscode.activity.UnlockSelfActivity;

/**
 * A digit key of the unlock screen (id 0). Once as many digits as the saved password has are
 * typed they are checked: the right code closes the gate (ONLY_FINISH) or goes on to the home
 * screen; a wrong one is cleared by the activity's StateRunnable a moment later.
 */
public final class NumberClickListener implements View.OnClickListener {
    /** How long a wrong entry stays on the dots before it is cleared. */
    private static final long RESET_DELAY_MS = 300;

    private final UnlockSelfActivity activity;
    private final int digit;
    private final int id;

    public NumberClickListener(UnlockSelfActivity activity, int digit, int id) {
        this.activity = activity;
        this.digit = digit;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        // Only a listener built with id 0 acts; any other id makes the click do nothing.
        if (id != 0) {
            return;
        }
        StringBuilder entered = activity.enteredPassword;
        // Once the entry is full, further digits are ignored until the reset clears it.
        if (entered.length() >= activity.passwordLength) {
            return;
        }
        entered.append(digit);
        activity.updatePasswordDots(entered.length());
        activity.setBackVisible(true);
        // Nothing is compared until exactly passwordLength digits are in, so with a 4-digit code
        // the fourth press triggers the check.
        if (entered.length() < activity.passwordLength) {
            return;
        }
        if (entered.toString().equals(activity.prefs.getString("password", ""))) {
            if (!activity.onlyFinish) {
                activity.startActivity(new Intent().setClassName(activity,
                        "com.dorvetor.lockscreenpasscode.activity.MainActivity"));
            }
            activity.finish();
        } else {
            // The entry is not cleared here; the dots stay full for RESET_DELAY_MS until
            // stateRunnable runs.
            activity.handler.postDelayed(activity.stateRunnable, RESET_DELAY_MS);
        }
    }
}
