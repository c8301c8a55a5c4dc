package com.dorvetor.lockscreenpasscode.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorvetor.lockscreenpasscode.MainService;

/**
 * Restarts MainService when the auto-restart alarm (ALARM_RECEIVER_ACTION_AUTO_RESTART_SERVICE)
 * fires, and after boot when the lock is enabled.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // On boot the service starts only when service_enabled is true. Any other action,
        // including the alarm, always starts it.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())
                && !context.getSharedPreferences("com.securesolution.app.lockscreen_preferences", Context.MODE_PRIVATE)
                        .getBoolean("service_enabled", false)) {
            return;
        }
        context.startService(new Intent(context, MainService.class));
    }
}
