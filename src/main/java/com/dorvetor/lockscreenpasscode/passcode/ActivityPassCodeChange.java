/*
 * Screen for changing the passcode. It binds the old, new and confirm fields and wires the OK
 * button to a PassCodeChangeOkListener built with this activity, which can use the public fields
 * and reach the private prefs through getPrefs and setPrefs.
 */
package com.dorvetor.lockscreenpasscode.passcode;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.dorvetor.lockscreenpasscode.R;

import unnamed.PassCodeChangeOkListener;

public class ActivityPassCodeChange extends Activity  {

	public EditText oldPasswordField;
	public EditText newPasswordField;
	public EditText confirmPasswordField;

	private Button okButton;

	static public String PREFS_NAME = "MY_PREFS";
	/**
	 * Private and assigned nowhere in this class, so other code reads and writes it only through
	 * the static getPrefs and setPrefs.
	 */
	private SharedPreferences prefs;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_passcode);

		oldPasswordField = (EditText) findViewById(R.id.passwordold);
		newPasswordField = (EditText) findViewById(R.id.passwordnew);
		confirmPasswordField = (EditText) findViewById(R.id.passwordnewconfirm);

		okButton = (Button) findViewById(R.id.ok);

		okButton.setOnClickListener(new PassCodeChangeOkListener(this));

	}

	@Override
	public void onBackPressed() {

		// Back only closes this screen; no passcode is saved.
		finish();
	}

	/**
	 * Static accessor for the instance's prefs; it returns null until setPrefs has set it.
	 */
	public static SharedPreferences getPrefs(ActivityPassCodeChange u) {
		return u.prefs;
	}

	public static void setPrefs(ActivityPassCodeChange u, SharedPreferences sharedPreferences) {
		u.prefs = sharedPreferences;
	}
	
	int counter = 0;

}
