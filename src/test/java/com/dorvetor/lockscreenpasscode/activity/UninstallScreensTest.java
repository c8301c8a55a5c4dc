/*
 * Exercises the uninstall survey screen. Its uninstall button stays disabled until a reason is
 * picked. After that it starts the system delete request for this app's package and saves the
 * chosen reason text under "uninstall_reason" in "MY_PREFS". Cancel, the back arrow and system
 * back each finish the screen.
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

/** The uninstall retention screens. */
@RunWith(RobolectricTestRunner.class)
public class UninstallScreensTest {

    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void surveyUninstallsOnlyOnceAReasonIsPicked() {
        ActivityUninstallEnd activity = Robolectric.buildActivity(ActivityUninstallEnd.class).setup().get();
        // Before any radio button is clicked, the uninstall action is disabled.
        assertFalse(activity.findViewById(R.id.tvUninstall).isEnabled());
        activity.findViewById(R.id.radioTooManyAds).performClick();
        assertTrue(activity.findViewById(R.id.tvUninstall).isEnabled());
        activity.findViewById(R.id.tvUninstall).performClick();
        Intent uninstall = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        // The delete intent's data is a package URI of the form package:<name>, built from the
        // application's own package name.
        assertEquals("package:" + app.getPackageName(), uninstall.getDataString());
        // The stored reason is the displayed string resource text, not the id of the radio button.
        assertEquals(app.getString(R.string.tv_reason_ads),
                app.getSharedPreferences("MY_PREFS", 0).getString("uninstall_reason", null));
        activity.findViewById(R.id.tvCancel).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void surveyBackArrowAndSystemBackLeaveIt() {
        ActivityUninstallEnd activity = Robolectric.buildActivity(ActivityUninstallEnd.class).setup().get();
        activity.findViewById(R.id.ivBack).performClick();
        assertTrue(activity.isFinishing());
        // A new activity is built because the first one is already finishing.
        activity = Robolectric.buildActivity(ActivityUninstallEnd.class).setup().get();
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
