/*
 * Starts HomeActivity through create() and checks what it does with and without the turn_off
 * extra. With the extra and DemoDeviceAdminReceiver as an active admin, it locks the device and
 * vibrates for 50 ms. With the extra, with or without the admin, it then starts the home screen
 * and finishes. Without the extra it opens MainPreferenceActivity and finishes.
 */
package com.dorvetor.lockscreenpasscode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Vibrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** HomeActivity: the "Screen Off" shortcut and the plain start. */
@RunWith(RobolectricTestRunner.class)
public class ScreenOffShortcutTest {

    /**
     * Initialised per test instance; Robolectric provides a fresh application for each test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void shortcutLocksTheDeviceVibratesAndGoesHome() {
        DevicePolicyManager dpm = app.getSystemService(DevicePolicyManager.class);
        // Makes the receiver an active admin so the lock request is allowed.
        shadowOf(dpm).setActiveAdmin(new ComponentName(app, DemoDeviceAdminReceiver.class));
        // the shortcut MainPreferenceActivity installs: ACTION_MAIN to HomeActivity with turn_off
        Intent shortcut = new Intent(Intent.ACTION_MAIN).setClass(app, HomeActivity.class).putExtra("turn_off", "turn_off");

        // Only create() runs, so everything checked below must happen during create.
        Activity home = Robolectric.buildActivity(HomeActivity.class, shortcut).create().get();

        assertTrue(app.getSystemService(KeyguardManager.class).isKeyguardLocked());
        // The vibrator shadow records the length of the last vibration.
        assertEquals(50, shadowOf(app.getSystemService(Vibrator.class)).getMilliseconds());
        // Home is reached through an intent with CATEGORY_HOME, recorded as started on the
        // application.
        assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(home.isFinishing());
    }

    @Test
    public void shortcutWithoutDeviceAdminDoesNotLockAndStillGoesHome() {
        Intent shortcut = new Intent(Intent.ACTION_MAIN).setClass(app, HomeActivity.class).putExtra("turn_off", "turn_off");

        Activity home = Robolectric.buildActivity(HomeActivity.class, shortcut).create().get();

        // With no admin the lock must not happen, yet the home intent still goes out.
        assertFalse(app.getSystemService(KeyguardManager.class).isKeyguardLocked());
        assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(home.isFinishing());
    }

    @Test
    public void plainStartOpensTheSettingsScreen() {
        // No extras, so this is the plain launch path.
        Activity home = Robolectric.buildActivity(HomeActivity.class).create().get();

        assertEquals(MainPreferenceActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }
}
