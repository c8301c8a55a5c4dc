/*
 * OK compares the typed text with the stored "password". A mismatch clears the field and shows a
 * toast for another try. A match opens ActivityCreatePasscode and closes this screen.
 */
package com.dorvetor.lockscreenpasscode.passcode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dorvetor.lockscreenpasscode.R;

/**
 * First step of changing the passcode from the home screens: the saved passcode must be given
 * before ActivityCreatePasscode takes the new one.
 */
public class ActivityPasscodeOld extends Activity {

	static public String PREFS_NAME = "MY_PREFS";

	private EditText oldPasswordField;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_old_passcode);

		oldPasswordField = (EditText) findViewById(R.id.passwordold);
		findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Read on each tap, so the comparison always uses the currently stored passcode.
				String password = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString("password", "");
				if (!oldPasswordField.getText().toString().equals(password)) {
					oldPasswordField.setText("");
					Toast.makeText(ActivityPasscodeOld.this, R.string.wrong_passcode, Toast.LENGTH_SHORT).show();
					return;
				}
				startActivity(new Intent(ActivityPasscodeOld.this, ActivityCreatePasscode.class));
				// Finishing after the start removes this step from the back stack, so Back from
				// the creation screen does not come back here.
				finish();
			}
		});
	}
}
