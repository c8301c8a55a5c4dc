package com.dorvetor.lockscreenpasscode;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;

/**
 * Entry point for both the launcher and the "Screen Off" shortcut. It never stays open: every path
 * starts another screen and then finishes.
 */
public class HomeActivity extends Activity {

    private DevicePolicyManager devicePolicyManager;
    private String turnOffExtra;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);

        // Get extra data included in the Intent
        Intent intent = getIntent();
        turnOffExtra = intent.getStringExtra("turn_off");

        // Only the shortcut puts "turn_off" in the intent. Any non-null value locks the device at
        // once, while device admin is on.
        if (turnOffExtra != null) {
            devicePolicyManager = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
            // Without device admin lockNow throws a SecurityException.
            if (devicePolicyManager.isAdminActive(new ComponentName(this, DemoDeviceAdminReceiver.class))) {
                devicePolicyManager.lockNow();
            }
            // Get instance of Vibrator from current Context
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

            // Vibrate for 50 milliseconds
            v.vibrate(50);

            // Going to the home screen after locking keeps this activity off the back stack.
            Intent i = new Intent(Intent.ACTION_MAIN);
            i.addCategory(Intent.CATEGORY_HOME);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();

        } else {
            Intent i = new Intent(this, MainPreferenceActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        }
    }
}
