/*
 * Checks what the application starts when it comes back to the foreground with the lock service
 * flag on. Coming back to StyleLockActivity starts UnlockSelfActivity with ONLY_FINISH set, while
 * coming back to UnlockPassCodeActivity starts nothing. Each test builds the screen, stops it,
 * lets one second of main-looper time pass and resumes it. It then reads the next activity started
 * on the application.
 */
package com.dorvetor.lockscreenpasscode.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dorvetor.lockscreenpasscode.SharedState;
import com.dorvetor.lockscreenpasscode.activity.UnlockSelfActivity;
import com.dorvetor.lockscreenpasscode.passcode.StyleLockActivity;
import com.dorvetor.lockscreenpasscode.passcode.UnlockPassCodeActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** Return to foreground through the real application (MyApplication.onMoveToForeground). */
@RunWith(RobolectricTestRunner.class)
public class ForegroundLockTest {

    @Before
    public void lockEnabled() throws ReflectiveOperationException {
        // On a device the startup provider starts the process lifecycle; Robolectric only creates
        // manifest providers on demand.
        SharedState.startProcessLifecycle(MyApplication.instance);
        // Turns on "service_enabled" for every test. commit writes the flag before any screen is
        // built.
        MyApplication.instance.getSharedPreferences("com.securesolution.app.lockscreen_preferences", 0).edit()
                .putBoolean("service_enabled", true).commit();
    }

    /** The user leaves the app from this screen and comes back to it. */
    static <T extends Activity> void leaveAndReturn(Class<T> screen) {
        ActivityController<T> controller = Robolectric.buildActivity(screen).setup();
        controller.pause().stop();
        // The process lifecycle reports the move to the background after a delay, so a second of
        // looper time lets it pass before the screen resumes.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.restart().resume();
    }

    @Test
    public void returningOpensTheGateThatOnlyFinishes() {
        leaveAndReturn(StyleLockActivity.class);
        Intent gate = Shadows.shadowOf(MyApplication.instance).getNextStartedActivity();
        assertEquals(UnlockSelfActivity.class.getName(), gate.getComponent().getClassName());
        assertTrue(gate.getBooleanExtra("ONLY_FINISH", false));
    }

    @Test
    public void returningToTheLockScreenOpensNoGate() {
        leaveAndReturn(UnlockPassCodeActivity.class);
        // Returning to the lock screen itself starts no gate.
        assertNull(Shadows.shadowOf(MyApplication.instance).getNextStartedActivity());
    }
}
