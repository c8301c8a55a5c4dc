/*
 * The OK button reads both fields. An empty first entry or a confirmation that differs gets a
 * toast and keeps the screen open; otherwise the passcode is written and the screen closes.
 * Nothing else about the text is checked.
 */
package com.dorvetor.lockscreenpasscode.passcode;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dorvetor.lockscreenpasscode.R;

/**
 * The home screens' passcode creation: the same passcode typed twice is saved as MY_PREFS
 * "password". ActivityPasscodeOld also ends here once the old passcode was given.
 */
public class ActivityCreatePasscode extends Activity {

	static public String PREFS_NAME = "MY_PREFS";

	private EditText passwordField;
	private EditText confirmPasswordField;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_passcode);

		passwordField = (EditText) findViewById(R.id.password);
		confirmPasswordField = (EditText) findViewById(R.id.passwordconfirm);
		findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String password = passwordField.getText().toString();
				// Example: "1234" then "1243" fails on equals, two empty fields fail on the length
				// check, and "1234" twice passes.
				if (password.length() == 0 || !password.equals(confirmPasswordField.getText().toString())) {
					Toast.makeText(ActivityCreatePasscode.this, R.string.passcode_mismatch, Toast.LENGTH_SHORT).show();
					return;
				}
				// commit writes synchronously, so the new passcode is stored before finish closes
				// the screen.
				getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString("password", password).commit();
				finish();
			}
		});
	}
}
