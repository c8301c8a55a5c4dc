package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.dorvetor.lockscreenpasscode.R;
import com.dorvetor.lockscreenpasscode.passcode.ActivityPassCodeChange;

/**
 * OK on the change-passcode screen: with the saved passcode as the old one and the same new one
 * typed twice, the new one is saved as MY_PREFS "password" and the screen closes.
 */
public class PassCodeChangeOkListener implements View.OnClickListener {

	private final ActivityPassCodeChange activity;

	public PassCodeChangeOkListener(ActivityPassCodeChange activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The prefs are reloaded on every click, so the check below reads the passcode saved now.
		ActivityPassCodeChange.setPrefs(activity, activity.getSharedPreferences(ActivityPassCodeChange.PREFS_NAME, Context.MODE_PRIVATE));
		// The old passcode is checked first; a wrong one stops here, before the new entries are
		// looked at.
		if (!activity.oldPasswordField.getText().toString().equals(ActivityPassCodeChange.getPrefs(activity).getString("password", ""))) {
			Toast.makeText(activity, R.string.wrong_passcode, Toast.LENGTH_SHORT).show();
			return;
		}
		String password = activity.newPasswordField.getText().toString();
		// An empty new passcode counts as a mismatch, so an empty passcode is never saved.
		if (password.length() == 0 || !password.equals(activity.confirmPasswordField.getText().toString())) {
			Toast.makeText(activity, R.string.passcode_mismatch, Toast.LENGTH_SHORT).show();
			return;
		}
		// commit() writes synchronously, so the new passcode is stored before the screen finishes.
		ActivityPassCodeChange.getPrefs(activity).edit().putString("password", password).commit();
		activity.finish();
	}
}
