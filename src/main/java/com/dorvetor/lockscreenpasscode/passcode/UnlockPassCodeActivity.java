package com.dorvetor.lockscreenpasscode.passcode;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import com.dorvetor.lockscreenpasscode.R;

import java.io.File;

import unnamed.BackgroundPrefs;
import unnamed.BitmapLoader;
import unnamed.FingerprintUtils;
import unnamed.OnUnlockListener;

/**
 * The lock screen MainService and MyOutgoingCallHandler open once current_state is "lock": the
 * passcode is typed on the round keys and the slider unlocks when it equals the saved one; an
 * enrolled fingerprint also unlocks when the fingerprint switch is on.
 */
public class UnlockPassCodeActivity extends Activity {

	/**
	 * Screen-off timeout used while the lock is shown. This screen and MainPreferenceActivity never
	 * save this value as the user's own (current_setting_screen_off), which is put back on unlock.
	 */
	public static final int SCREEN_TIMEOUT_MS = 15 * 1000;

	/**
	 * Holds password, app_fingerprint_state and current_setting_screen_off.
	 */
	static public String PREFS_NAME = "MY_PREFS";
	/**
	 * The file that unlock() writes current_state to.
	 */
	private static String PREFERENCES_NAME = "com.securesolution.app.lockscreen_preferences";

	/** Key ids in digit order: index 0 is the 0 key. */
	private static final int[] KEYS = { R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4,
			R.id.key5, R.id.key6, R.id.key7, R.id.key8, R.id.key9 };

	private EditTextNoKeyBoard passcodeField;
	/** Set while a fingerprint is listened for; cancelled in onPause. */
	private CancellationSignal fingerprintSignal;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Lets this screen show above the system keyguard.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		setContentView(R.layout.activity_unlock_passcode);
		loadBackground();

		passcodeField = findViewById(R.id.passcode);
		// The loop index is also the digit typed, so KEYS must stay in digit order.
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
				// Delete on an empty field does nothing.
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
		// The user's own timeout is kept (as MainPreferenceActivity does) so unlocking puts it back.
		int screenTimeOut = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 60 * 1000);
		// Skipped when the timeout already equals the lock's. Otherwise, opening the lock again
		// while it shows would save 15000 ms as the user's own value.
		if (screenTimeOut != SCREEN_TIMEOUT_MS) {
			getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putInt("current_setting_screen_off", screenTimeOut).commit();
		}
		// Example: a user timeout of 60000 ms is saved, the screen uses 15000 ms, and unlock()
		// puts back 60000 ms.
		setScreenTimeout(SCREEN_TIMEOUT_MS);
	}

	/**
	 * The picture the user chose (MY_PREFS "lock_wallpaper_path"), decoded to the display size as
	 * UnlockSelfActivity does; with none, or one that cannot be read, the bundled a1.jpg.
	 */
	private void loadBackground() {
		DisplayMetrics display = getResources().getDisplayMetrics();
		String imagePath = new BackgroundPrefs(this).getImagePath();
		Bitmap background = null;
		try {
			// An empty path means no picture was chosen, so the bundled image is used.
			if (imagePath.length() > 0) {
				try {
					background = BitmapLoader.loadFile(this, Uri.fromFile(new File(imagePath)), display.widthPixels, display.heightPixels);
				} catch (Exception ignored) {
					// a deleted or unreadable picture falls back to the bundled one
				}
			}
			// Also covers a decode that returned null.
			if (background == null) {
				background = BitmapLoader.loadAsset(this, "imagebackground/a1.jpg", display.widthPixels, display.heightPixels);
			}
			// If the bundled image fails too, the layout's own background stays.
			if (background != null) {
				findViewById(R.id.lock_root).setBackground(new BitmapDrawable(getResources(), background));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** With the fingerprint switch on and a finger enrolled, a match unlocks like the passcode. */
	@Override
	protected void onResume() {
		super.onResume();
		// Both checks run on every resume. Turning the switch off or removing all fingerprints
		// stops listening.
		if (getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean("app_fingerprint_state", false)
				&& FingerprintUtils.hasEnrolledFingerprints(this)) {
			fingerprintSignal = new CancellationSignal();
			// A new signal on each resume is cancelled in onPause, so only one listen is active.
			// Failed matches do nothing, and the passcode still works.
			FingerprintManagerCompat.from(this).authenticate(null, 0, fingerprintSignal,
					new FingerprintManagerCompat.AuthenticationCallback() {
						@Override
						public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
							unlock();
						}
					}, null);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (fingerprintSignal != null) {
			fingerprintSignal.cancel();
			fingerprintSignal = null;
		}
	}

	/**
	 * The right passcode moves current_state away from "lock", puts the user's timeout back and
	 * closes the screen; a wrong one clears the field for another try.
	 */
	private void checkPasscode() {
		SharedPreferences mainPrefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		// The whole typed text must equal the saved passcode.
		if (passcodeField.getText().toString().equals(mainPrefs.getString("password", ""))) {
			unlock();
		} else {
			passcodeField.setText("");
			Toast.makeText(this, R.string.wrong_passcode, Toast.LENGTH_SHORT).show();
		}
	}

	private void unlock() {
		// commit() stores the state before the screen closes.
		getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit().putString("current_state", "unlock").commit();
		// Falls back to 60000 ms when no user timeout was saved.
		setScreenTimeout(getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt("current_setting_screen_off", 60 * 1000));
		finish();
	}

	/** Writing the system timeout needs the WRITE_SETTINGS grant from API 23 on. */
	private void setScreenTimeout(int timeoutMs) {
		// Below API 23 it is written directly. From API 23 on, without the grant the system
		// timeout is left unchanged, with no message.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(this)) {
			Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, timeoutMs);
		}
	}

	@Override
	public void onBackPressed() {
		// Back does not leave the lock.
	}
}
