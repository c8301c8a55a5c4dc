/*
 * Screen for setting a new passcode, with password and confirm fields and an OK button wired to
 * PassCodeNewOkListener. enableService restarts MainService and records service_enabled as true in
 * both the named preferences file and the default preferences.
 */
package com.dorvetor.lockscreenpasscode.passcode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.EditText;

import com.dorvetor.lockscreenpasscode.MainService;
import com.dorvetor.lockscreenpasscode.R;

import unnamed.PassCodeNewOkListener;

public class ActivityPassCodeNew extends Activity  {

	public EditText passwordField;
	public EditText confirmPasswordField;

	private Button okButton;

	static public String PREFS_NAME = "MY_PREFS";
	/**
	 * The same file name that MyOutgoingCallHandler opens, so both classes read and write one
	 * preferences file.
	 */
	private static String PREFERENCES_NAME = "com.securesolution.app.lockscreen_preferences";
	
	private SharedPreferences prefs;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_passcode);

		passwordField = (EditText) findViewById(R.id.password);
		confirmPasswordField = (EditText) findViewById(R.id.passwordconfirm);

		okButton = (Button) findViewById(R.id.ok);

		okButton.setOnClickListener(new PassCodeNewOkListener(this));

	}

	@Override
	public void onBackPressed() {

		finish();
	}

	public static SharedPreferences getPrefs(ActivityPassCodeNew l) {
		return l.prefs;
	}

	/**
	 * Stores the given object; enableService later replaces it with the named file.
	 */
	public static void setPrefs(ActivityPassCodeNew l, SharedPreferences sharedPreferences) {
		l.prefs = sharedPreferences;
	}
	
	int counter = 0;
	
	public static void enableService(ActivityPassCodeNew application) {
		// Stopping first means a running service is torn down and created anew; a startService
		// call alone on a running service would only deliver another start command.
		application.stopService(new Intent(application, MainService.class));
		application.startService((new Intent(new Intent(application, MainService.class))));

		// Set lock enabled
	    application.prefs = application.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);

	    SharedPreferences.Editor editor = application.prefs.edit();
	    boolean isTurnOn = true;
	    editor.putBoolean("service_enabled", isTurnOn);
	    // commit writes synchronously before the second file is written.
	    editor.commit();

	    // The same key goes into the default preferences as well, so code reading either file sees
	    // the lock as enabled.
	    SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(application);
	    SharedPreferences.Editor editor2 = p.edit();
	    editor2.putBoolean("service_enabled", isTurnOn);
	    editor2.commit();
	}
	

}
