package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.dorvetor.lockscreenpasscode.R;
import com.dorvetor.lockscreenpasscode.passcode.ActivityPassCodeNew;

/**
 * OK on the new-passcode screen: the same passcode typed twice is saved as MY_PREFS "password",
 * the lock service is enabled and the screen closes.
 */
public class PassCodeNewOkListener implements View.OnClickListener {

	private final ActivityPassCodeNew activity;

	public PassCodeNewOkListener(ActivityPassCodeNew activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String password = activity.passwordField.getText().toString();
		// Empty and differing entries are both rejected, with the same mismatch message.
		if (password.length() == 0 || !password.equals(activity.confirmPasswordField.getText().toString())) {
			Toast.makeText(activity, R.string.passcode_mismatch, Toast.LENGTH_SHORT).show();
			return;
		}
		ActivityPassCodeNew.setPrefs(activity, activity.getSharedPreferences(ActivityPassCodeNew.PREFS_NAME, Context.MODE_PRIVATE));
		// commit() writes synchronously, so the passcode is stored before the service is enabled
		// and the screen closes.
		ActivityPassCodeNew.getPrefs(activity).edit().putString("password", password).commit();
		ActivityPassCodeNew.enableService(activity);
		activity.finish();
	}
}
