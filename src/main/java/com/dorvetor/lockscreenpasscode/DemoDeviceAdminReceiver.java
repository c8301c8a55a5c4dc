package com.dorvetor.lockscreenpasscode;

import android.app.admin.DeviceAdminReceiver;

/**
 * Device admin component (force-lock policy, res/xml/device_admin.xml) that lets HomeActivity's
 * "Screen Off" shortcut call DevicePolicyManager.lockNow().
 */
public class DemoDeviceAdminReceiver extends DeviceAdminReceiver {
}
