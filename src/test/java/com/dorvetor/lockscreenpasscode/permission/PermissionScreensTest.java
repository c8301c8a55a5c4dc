/*
 * Opens DialogGuidePermissionActivity, clicks its OK view, and checks that the sheet finishes and
 * that AppPreferences then holds true for hideGuidePermission.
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
import com.dorvetor.lockscreenpasscode.dialog.DialogGuidePermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import unnamed.AppPreferences;

/** The permission guide sheet. */
@RunWith(RobolectricTestRunner.class)
public class PermissionScreensTest {

    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void guideSheetOkClosesItAndMarksItShown() {
        ActivityController<DialogGuidePermissionActivity> controller = Robolectric.buildActivity(DialogGuidePermissionActivity.class).setup();
        controller.get().findViewById(R.id.tvOk).performClick();
        assertTrue(controller.get().isFinishing());
        // The screen is taken through destroy before the preference is read, so a value written in
        // any of those callbacks is seen as well.
        controller.pause().stop().destroy();
        AppPreferences preferences = AppPreferences.Companion.getInstance(app);
        // Reads the property through its delegate's getValue, which takes the owner and a property
        // object; index 7 of PROPERTIES must be hideGuidePermission's entry, or a different
        // setting is read.
        assertTrue((Boolean) preferences.hideGuidePermission.getValue(preferences, AppPreferences.PROPERTIES[7]));
    }
}
