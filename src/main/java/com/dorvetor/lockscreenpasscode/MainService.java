/*
 * Keeps a lock screen running in the background. When the screen turns on or off, it opens
 * UnlockPassCodeActivity. onCreate reads service_enabled from the settings file and the password
 * from the main file once. Only when both are set does it register ReceiverUnLockScreen for screen
 * on and off broadcasts. It also sets a repeating alarm that starts this service again through a
 * PendingIntent. onStartCommand ignores the intent and returns START_STICKY. The receiver skips
 * locking while incomming_state is true or within 3 seconds of the time in incomming_recent.
 */
package com.dorvetor.lockscreenpasscode;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;

import com.dorvetor.lockscreenpasscode.passcode.UnlockPassCodeActivity;

import java.util.Calendar;

public class MainService extends Service {

    private BroadcastReceiver screenReceiver;
    private static String settingsPrefsName = "com.securesolution.app.lockscreen_preferences";
    private static String prefsFileName = "MY_PREFS";
    private boolean serviceEnabled;
    private SharedPreferences settingsPrefs;
    private SharedPreferences mainPrefs;
    private String password;
    private AlarmManager alarmManager;
    private PendingIntent alarmIntent;
    private int counter = 0;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        settingsPrefs = getSharedPreferences(
                MainService.settingsPrefsName, Context.MODE_PRIVATE);
        mainPrefs = getSharedPreferences(
                MainService.prefsFileName, Context.MODE_PRIVATE);
        // Read only here. Later changes to the flag or the password take effect only when the
        // service is created again.
        serviceEnabled = settingsPrefs
                .getBoolean("service_enabled", false);
        password = mainPrefs.getString("password", "");

        if (serviceEnabled && !password.isEmpty()) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
            intentFilter.addAction(Intent.ACTION_SCREEN_ON);
            intentFilter.setPriority(899);
            screenReceiver = new MainService.ReceiverUnLockScreen();
            // Registered at run time, so it receives broadcasts only while this service exists.
            // onDestroy unregisters it.
            registerReceiver(screenReceiver, intentFilter);
        }

        alarmManager = (AlarmManager)getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(getApplicationContext(), MainService.class);
        // onStartCommand never reads this extra, so an alarm start behaves like any other start.
        intent.putExtra("extra_lock_cmd","lock_cmd_xx");
        alarmManager = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
        // From API 31 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is passed there
        // and 0 on older versions. ELAPSED_REALTIME alarms do not wake a sleeping device; a due
        // alarm fires at the next wake.
        alarmIntent = PendingIntent.getService(this, 0, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : 0);
        // First run after 5 seconds, then every minute
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 5000, AlarmManager.INTERVAL_FIFTEEN_MINUTES / 15, alarmIntent);
    }

    @Override
    public void onStart(Intent intent, int startid) {
        super.onStart(intent, startid);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("onStartCommand", "onStartCommand");
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws when nothing was registered, which happens when onCreate
        // skipped registration, so it is only called for a registered receiver and the alarm
        // is cancelled either way.
        try {
            if (screenReceiver != null) {
                unregisterReceiver(screenReceiver);
            }
            if(alarmManager != null) {
                alarmManager.cancel(alarmIntent);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Keeps its own copy of the settings file name, with the same value as the outer class.
     */
    private class ReceiverUnLockScreen extends BroadcastReceiver {
        private SharedPreferences lockPrefs;
        private SharedPreferences prefs;
        private String settingsPrefsName = "com.securesolution.app.lockscreen_preferences";
        int counter = 0;

        @Override
        public void onReceive(Context context, Intent intent) {
            prefs = context.getSharedPreferences(settingsPrefsName, Context.MODE_PRIVATE);
            // Read fresh on each broadcast, so a change written by other code applies to the next
            // screen event.
            Boolean incommingState = prefs.getBoolean("incomming_state", false);
            if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {

                if (!incommingState) {
                    int recentIncoming = prefs.getInt("incomming_recent", 0);
                    Calendar c = Calendar.getInstance();
                    int hour = c.get(Calendar.HOUR);
                    int minute = c.get(Calendar.MINUTE);
                    int second = c.get(Calendar.SECOND);
                    // Seconds since the last 12-hour mark, on the same 0 to 43199 scale as the
                    // stored incomming_recent.
                    int time_calculate = hour * 60 * 60 + minute * 60 + second;
                    // Locks once at least 3 seconds have passed since incomming_recent, or when
                    // now is smaller, which covers the 12-hour wrap. For example, with recent at
                    // 100, now 102 skips and now 103 locks; with recent at 43198, now 1 locks.
                    if ((time_calculate - recentIncoming >= 3) || (time_calculate < recentIncoming)) {
                        lockScreen(context);
                    }
                }
            } else if (intent.getAction().equals(
                    Intent.ACTION_SCREEN_OFF)) {
                if (!incommingState) {
                    int recentIncoming = prefs.getInt("incomming_recent", 0);
                    Calendar c = Calendar.getInstance();
                    int hour = c.get(Calendar.HOUR);
                    int minute = c.get(Calendar.MINUTE);
                    int second = c.get(Calendar.SECOND);
                    int time_calculate = hour * 60 * 60 + minute * 60 + second;
                    // Applies the same 3-second rule as the screen-on branch.
                    if ((time_calculate - recentIncoming >= 3) || (time_calculate < recentIncoming)) {

                        lockScreen(context);
                    }
                }
            }
            else if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())){
                Log.d("ACTION", "BOOT_COMPLETED" );
                lockPrefs = context.getSharedPreferences(settingsPrefsName, Context.MODE_PRIVATE);
                Boolean serviceEnabled = Boolean.valueOf(lockPrefs.getBoolean("service_enabled", false));
                if(serviceEnabled){

                    Intent serviceIntent = new Intent(context, MainService.class);
                    serviceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startService(serviceIntent);
                    lockScreen(context);
                }
            }

            else if (intent.getAction().equals(
                    "com.securesolution.app.lockscreen.receiver.CUSTOM_INTENT")) {

                lockScreen(context);
            }
        }

        /**
         * current_state is committed as "lock" before the activity starts. FLAG_ACTIVITY_NEW_TASK
         * is needed because the receiving context is not an activity.
         */
        private void lockScreen(Context context) {
            lockPrefs = context.getSharedPreferences(settingsPrefsName, Context.MODE_PRIVATE);
            SharedPreferences.Editor prefsEditor = lockPrefs.edit();
            prefsEditor.putString("current_state", "lock").commit();
            Intent callIntent = new Intent(context, UnlockPassCodeActivity.class);
            callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(callIntent);
        }

    }
}
