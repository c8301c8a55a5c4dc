package unnamed;

import android.content.Intent;
import android.view.View;

import com.dorvetor.lockscreenpasscode.activity.MainActivity;
import com.dorvetor.lockscreenpasscode.passcode.ActivityCreatePasscode;

/**
 * Clicks of the home screen chosen by id; id 0 is the lock row: on -> off stops the lock, off -> on
 * needs a saved password, and without one the passcode is created first.
 */
public final class HomeClickListener implements View.OnClickListener {
    private final MainActivity activity;
    private final ActivityHomeBinding binding;
    private final int id;

    public HomeClickListener(MainActivity activity, ActivityHomeBinding binding, int id) {
        this.activity = activity;
        this.binding = binding;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        switch (id) {
            case 0: {
                // The "" default treats a missing password the same as an empty one.
                final String password = activity.mySharedPreferences.getString("password", "");
                // The stored service flag picks the direction, not the switch, so a switch out of
                // step is corrected here.
                if (activity.servicePreferences.getBoolean("service_enabled", false)) {
                    activity.stopLockService();
                    binding.switchLock.setChecked(false);
                } else if (password != null && password.length() > 0) {
                    activity.startLockService();
                    binding.switchLock.setChecked(true);
                } else {
                    // The switch is left as it is; nothing starts the lock until a passcode
                    // exists.
                    activity.startActivity(new Intent(activity, ActivityCreatePasscode.class));
                }
                break;
            }
        }
    }
}
