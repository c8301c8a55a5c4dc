/*
 * Tests MainService, which opens the passcode lock screen when the screen goes off or on, and its
 * handling of phone calls. startLock sets service_enabled, stores a password in MY_PREFS and
 * creates the service. broadcast sends an intent, drains the main looper so registered receivers
 * run, and returns the next activity start or null. State passes through the lock-screen
 * preference file: current_state becomes "lock" when the lock screen opens, and incomming_state
 * follows a ringing call. The last test picks a background through the settings screen, then draws
 * the lock screen and checks a pixel.
 */
package com.dorvetor.lockscreenpasscode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

import com.dorvetor.lockscreenpasscode.passcode.UnlockPassCodeActivity;

import java.io.File;
import java.io.FileOutputStream;

/** MainService's screen-off lock and the call handler's guard. */
@RunWith(RobolectricTestRunner.class)
public class LockServiceTest {

    private static final String LOCK_SCREEN = "com.dorvetor.lockscreenpasscode.passcode.UnlockPassCodeActivity";
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences settings =
            app.getSharedPreferences("com.securesolution.app.lockscreen_preferences", 0);

    /**
     * Only create() is run, so the alarm and receivers checked later are set up in the service's
     * onCreate.
     */
    private ServiceController<MainService> startLock(String password) {
        settings.edit().putBoolean("service_enabled", true).commit();
        app.getSharedPreferences("MY_PREFS", 0).edit().putString("password", password).commit();
        return Robolectric.buildService(MainService.class).create();
    }

    /**
     * getNextStartedActivity takes the record off the queue, so each call returns only a start
     * made since the previous call.
     */
    private Intent broadcast(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void screenOffWithPasswordOpensLockScreenAndDestroyCancelsAlarm() {
        ServiceController<MainService> service = startLock("1234");
        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        // Creating the service schedules an alarm, and destroying it cancels the alarm, so none is
        // left afterwards.
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());

        Intent started = broadcast(new Intent(Intent.ACTION_SCREEN_OFF));

        assertEquals(LOCK_SCREEN, started.getComponent().getClassName());
        // FLAG_ACTIVITY_NEW_TASK is required when an activity is started from a service context
        // rather than from an activity.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("lock", settings.getString("current_state", ""));
        service.destroy();
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
    }

    @Test
    public void withoutPasswordNothingIsRegistered() {
        startLock(new String("")); // as read back from the file, not the literal default

        // With an empty password no receiver for screen-off is registered, and screen-on starts
        // nothing.
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_SCREEN_OFF)).isEmpty());
        assertNull(broadcast(new Intent(Intent.ACTION_SCREEN_ON)));
    }

    @Test
    public void callBlocksTheLockAndItsEndReopensTheLockScreen() {
        startLock("1234");
        Intent ringing = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING);

        // While the phone rings no lock screen opens, incomming_state is set, and a screen-off
        // during the call does not lock either.
        assertNull(broadcast(ringing));
        assertTrue(settings.getBoolean("incomming_state", false));
        assertNull(broadcast(new Intent(Intent.ACTION_SCREEN_OFF)));

        // Marks the device as locked before the call ends. The idle broadcast then reopens the
        // lock screen and clears incomming_state.
        settings.edit().putString("current_state", "lock").commit();
        Intent idle = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE);
        assertEquals(LOCK_SCREEN, broadcast(idle).getComponent().getClassName());
        assertFalse(settings.getBoolean("incomming_state", true));
        // within 3 s of the call's end the screen going off does not lock
        assertNull(broadcast(new Intent(Intent.ACTION_SCREEN_OFF)));
    }

    @Test
    public void screenOnAlsoOpensTheLockScreen() {
        startLock("1234");
        assertEquals(LOCK_SCREEN, broadcast(new Intent(Intent.ACTION_SCREEN_ON)).getComponent().getClassName());
        assertEquals("lock", settings.getString("current_state", ""));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void lockScreenShowsThePictureChosenInTheSettings() throws Exception {
        MainPreferenceActivity settingsScreen = SettingsScreenTest.open();
        // SettingsScreenTest's helpers open the settings screen and tap the devicebackground
        // preference, which starts a picker for a result.
        SettingsScreenTest.click(settingsScreen, "devicebackground");
        File picked = new File(app.getCacheDir(), "red.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A 40 by 60 solid red PNG in the cache directory stands in for the picked picture.
            Bitmap red = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
            red.eraseColor(Color.RED);
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The file's URI is returned as the picker's RESULT_OK answer to the request the
        // preference click started.
        shadowOf(settingsScreen).receiveResult(shadowOf(settingsScreen).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        startLock("1234");
        Intent started = broadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // The lock screen is built from the intent the service started, so it gets the same extras
        // and flags.
        View screen = Robolectric.buildActivity(UnlockPassCodeActivity.class, started).setup().get()
                .getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // Native graphics mode draws real pixels; the point two pixels in from the bottom-left
        // corner must be the picked red.
        assertEquals(Color.RED, shot.getPixel(2, screen.getHeight() - 2));
    }
}
