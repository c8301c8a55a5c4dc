package unnamed;

import android.view.View;

import com.dorvetor.lockscreenpasscode.activity.UnlockSelfActivity;

/**
 * Click actions chosen by id; id 1 is the unlock screen's back_btn, which deletes the last digit.
 */
public final class ActivityClickListener implements View.OnClickListener {
    private final Object owner;
    private final int id;

    public ActivityClickListener(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        switch (id) {
            case 1: {
                UnlockSelfActivity activity = (UnlockSelfActivity) owner;
                StringBuilder entered = activity.enteredPassword;
                if (entered.length() > 0) {
                    entered.setLength(entered.length() - 1);
                }
                activity.updatePasswordDots(entered.length());
                activity.setBackVisible(entered.length() > 0);
                break;
            }
        }
    }
}
