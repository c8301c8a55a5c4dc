package com.dorvetor.lockscreenpasscode.passcode;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.dorvetor.lockscreenpasscode.R;

import unnamed.OnUnlockListener;

/**
 * The lock screen MainService and MyOutgoingCallHandler open once current_state is "lock": the
 * passcode is typed on the round keys and the slider unlocks when it equals the saved one.
 */
public class UnlockPassCodeActivity extends Activity {

	/**
	 * Screen-off timeout used while the lock is shown. MainPreferenceActivity never saves this
	 * value as the user's own (current_setting_screen_off), which is put back on unlock.
	 */
	public static final int SCREEN_TIMEOUT_MS = 15 * 1000;

	static public String PREFS_NAME = "MY_PREFS";
	private static String PREFERENCES_NAME = "com.securesolution.app.lockscreen_preferences";

	/** Key ids in digit order: index 0 is the 0 key. */
	private static final int[] KEYS = { R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4,
			R.id.key5, R.id.key6, R.id.key7, R.id.key8, R.id.key9 };

	private EditTextNoKeyBoard passcodeField;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		setContentView(R.layout.activity_unlock_passcode);

		passcodeField = (EditTextNoKeyBoard) findViewById(R.id.passcode);
		for (int i = 0; i < KEYS.length; i++) {
			final String digit = String.valueOf(i);
			findViewById(KEYS[i]).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					passcodeField.append(digit);
				}
			});
		}
		findViewById(R.id.key_delete).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Editable text = passcodeField.getText();
				if (text.length() > 0) {
					text.delete(text.length() - 1, text.length());
				}
			}
		});
		((SlideToUnlock) findViewById(R.id.slide_to_unlock)).setOnUnlockListener(new OnUnlockListener() {
			@Override
			public void onUnlock() {
				checkPasscode();
			}
		});
		setScreenTimeout(SCREEN_TIMEOUT_MS);
	}

	/**
	 * The right passcode moves current_state away from "lock", puts the user's timeout back and
	 * closes the screen; a wrong one clears the field for another try.
	 */
	private void checkPasscode() {
		SharedPreferences mainPrefs = getSharedPreferences(PREFS_NAME, 0);
		if (passcodeField.getText().toString().equals(mainPrefs.getString("password", ""))) {
			getSharedPreferences(PREFERENCES_NAME, 0).edit().putString("current_state", "unlock").commit();
			setScreenTimeout(mainPrefs.getInt("current_setting_screen_off", 60 * 1000));
			finish();
		} else {
			passcodeField.setText("");
			Toast.makeText(this, R.string.wrong_passcode, Toast.LENGTH_SHORT).show();
		}
	}

	/** Writing the system timeout needs the WRITE_SETTINGS grant from API 23 on. */
	private void setScreenTimeout(int timeoutMs) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(this)) {
			Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, timeoutMs);
		}
	}

	@Override
	public void onBackPressed() {
		// Back does not leave the lock.
	}
}
