package com.dorvetor.lockscreenpasscode;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Device admin component (force-lock policy, res/xml/device_admin.xml) that lets HomeActivity's
 * "Screen Off" shortcut call DevicePolicyManager.lockNow(). Turning admin on or off sends
 * MainPreferenceActivity the extra that installs or removes that shortcut.
 */
public class DemoDeviceAdminReceiver extends DeviceAdminReceiver {

    @Override
    public void onEnabled(Context context, Intent intent) {
        openSettings(context, "created_shorcut");
    }

    @Override
    public void onDisabled(Context context, Intent intent) {
        openSettings(context, "disable_policy");
    }

    /**
     * A receiver has no task of its own, so NEW_TASK is needed to start an activity. The extra's
     * key and value are the same string.
     */
    private static void openSettings(Context context, String extra) {
        context.startActivity(new Intent(context, MainPreferenceActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(extra, extra));
    }
}
