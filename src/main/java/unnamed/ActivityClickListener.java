package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.View;

import com.dorvetor.lockscreenpasscode.activity.MainActivity;
import com.dorvetor.lockscreenpasscode.activity.UnlockSelfActivity;

/**
 * Click actions chosen by id; id 1 is the unlock screen's back_btn, which deletes the last digit;
 * id 3 is the home screen's fingerprint row, which turns fingerprint unlock on or off when a
 * fingerprint is enrolled and otherwise opens the security settings to enrol one.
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
                // On an empty entry nothing is removed, but the dots and the back button are still
                // refreshed with a count of zero.
                if (entered.length() > 0) {
                    entered.setLength(entered.length() - 1);
                }
                activity.updatePasswordDots(entered.length());
                // The back button shows only while at least one digit is entered.
                activity.setBackVisible(entered.length() > 0);
                break;
            }
            case 3: {
                MainActivity activity = (MainActivity) owner;
                if (FingerprintUtils.checkRegistrationFingerprint(activity)) {
                    // The stored state is flipped, not the switch's own state, so the switch and
                    // the preference end up with the same value. An unset preference counts as
                    // off.
                    boolean enabled = !activity.mySharedPreferences.getBoolean("app_fingerprint_state", false);
                    ((ActivityHomeBinding) activity.binding).switchFingerprint.setChecked(enabled);
                    SharedPreferences.Editor editor = activity.mySharedPreferences.edit();
                    editor.putBoolean("app_fingerprint_state", enabled);
                    editor.apply();
                } else {
                    // With no fingerprint enrolled, the stored state is left as it is.
                    activity.startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
                }
                break;
            }
        }
    }
}
