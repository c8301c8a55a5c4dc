/*
 * Checks where each button on the first uninstall screen leads. Every tap must finish the screen,
 * and the intent it starts is inspected for its target activity and for the request flag carried
 * in its "KEY_BUNDLE" bundle extra.
 */
package com.dorvetor.lockscreenpasscode.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.dorvetor.lockscreenpasscode.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The first uninstall screen. */
@RunWith(RobolectricTestRunner.class)
public class UninstallFirstTest {

    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds a fresh screen for each tap, so every button is tested on its own. It clicks the
     * view, asserts the screen is finishing, and returns the next started intent, which
     * Robolectric gives as null when nothing was started.
     */
    Intent tap(int id) {
        ActivityUninstallFirst activity = Robolectric.buildActivity(ActivityUninstallFirst.class).setup().get();
        activity.findViewById(id).performClick();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstScreenLeadsHomeWithTheRequestOrOnToTheSurvey() {
        Intent home = tap(R.id.goToChangePass);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBundleExtra("KEY_BUNDLE").getBoolean("REQUEST_CODE_CHANGE_PASS"));
        // For the wallpaper button only the flag in the bundle is checked, not the target class.
        assertTrue(tap(R.id.goToChangeWallpaper).getBundleExtra("KEY_BUNDLE").getBoolean("REQUEST_CODE_CHANGE_WALLPAPER"));
        // Declining the uninstall leads back to MainActivity, while tvUninstall moves on to the
        // survey screen, ActivityUninstallEnd.
        assertEquals(MainActivity.class.getName(), tap(R.id.tvDontUninstall).getComponent().getClassName());
        assertEquals(ActivityUninstallEnd.class.getName(), tap(R.id.tvUninstall).getComponent().getClassName());
    }

}
