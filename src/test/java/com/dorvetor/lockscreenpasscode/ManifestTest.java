/*
 * Checks under Robolectric that the package's launch intent resolves to activity.SplashActivity.
 * This proves the manifest's launcher entry points at that splash screen and not at any other
 * activity.
 */
package com.dorvetor.lockscreenpasscode;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ManifestTest {

    @Test
    public void launcherIsTheNewestSplash() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals("com.dorvetor.lockscreenpasscode.activity.SplashActivity", launch.getComponent().getClassName());
    }
}
