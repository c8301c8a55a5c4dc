/*
 * Walks the three permission screens in order: write settings, drawing over other apps, then phone
 * state. For each screen it clicks Allow and checks what request was opened. It then grants that
 * permission through Robolectric shadows and resumes the screen, which must then finish. The step
 * helper returns the class of the screen started next, and the test uses this to check the chain:
 * PermissionSettingActivity, PermissionOverlayActivity, PermissionCallActivity, then MainActivity.
 * All three permissions are refused before the first step, so every screen starts without its
 * permission.
 */
package com.dorvetor.lockscreenpasscode.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;

import com.dorvetor.lockscreenpasscode.R;
import com.dorvetor.lockscreenpasscode.activity.MainActivity;
import com.dorvetor.lockscreenpasscode.dialog.DialogGuidePermissionActivity;
import com.gun0912.tedpermission.TedPermissionActivity;
import com.gun0912.tedpermission.provider.TedPermissionProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import unnamed.AppPreferences;

/** The permission steps. */
@RunWith(RobolectricTestRunner.class)
public class PermissionStepsTest {

    final Application app = RuntimeEnvironment.getApplication();

    void canWrite(boolean granted) {
        // Write-settings access is read through app ops, so it is set there: MODE_ALLOWED grants
        // it and MODE_ERRORED refuses it.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(),
                app.getPackageName(), granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    /** Allow opens what the step asks with; once granted, the next screen replaces this one. */
    <T extends Activity> String step(Class<T> screen, String asked, Runnable grant) {
        ActivityController<T> controller = Robolectric.buildActivity(screen).setup();
        T activity = controller.get();
        activity.findViewById(R.id.btnAllow).performClick();
        // The request may be started from the application or from the activity, so both places are
        // checked.
        Intent request = shadowOf(app).getNextStartedActivity();
        if (request == null) request = shadowOf(activity).getNextStartedActivity();
        // Settings requests are matched by their intent action and explicit activities by their
        // class name.
        assertEquals(asked, request.getComponent() != null ? request.getComponent().getClassName() : request.getAction());
        assertFalse(activity.isFinishing());
        grant.run();
        // Pausing and resuming stands in for the user returning from the request; after this the
        // screen must be finishing.
        controller.pause().resume();
        assertTrue(activity.isFinishing());
        // The screen started after the one that finished is the screen this step leads to.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void eachStepAsksForItsPermissionAndMovesOnOnceGranted() {
        canWrite(false);
        ShadowSettings.setCanDrawOverlays(false);
        shadowOf(app).denyPermissions("android.permission.READ_PHONE_STATE");
        Robolectric.setupContentProvider(TedPermissionProvider.class); // TedPermission's start-up provider
        assertEquals(PermissionOverlayActivity.class.getName(),
                step(PermissionSettingActivity.class, Settings.ACTION_MANAGE_WRITE_SETTINGS, () -> canWrite(true)));
        assertEquals(PermissionCallActivity.class.getName(),
                step(PermissionOverlayActivity.class, Settings.ACTION_MANAGE_OVERLAY_PERMISSION, () -> ShadowSettings.setCanDrawOverlays(true)));
        assertEquals(MainActivity.class.getName(), step(PermissionCallActivity.class, TedPermissionActivity.class.getName(),
                () -> shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE")));
    }

}
