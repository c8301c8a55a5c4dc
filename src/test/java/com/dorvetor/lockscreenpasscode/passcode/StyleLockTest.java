/*
 * Checks how StyleLockActivity chooses between passcode and fingerprint unlock on a device that
 * reports fingerprint hardware. The test starts with passcode selected. A fingerprint tap while
 * none is enrolled sends the user to the security settings. Once one is enrolled, fingerprint can
 * be selected, and then passcode again; each switch is checked against the "app_fingerprint_state"
 * flag in "MY_PREFS". Last, it destroys the screen and checks that its click listeners were
 * removed. SharedState is reset before each test so static state cannot carry over between tests.
 */
package com.dorvetor.lockscreenpasscode.passcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.dorvetor.lockscreenpasscode.R;

import com.dorvetor.lockscreenpasscode.SharedState;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

@RunWith(RobolectricTestRunner.class)
public class StyleLockTest {

    @Before
    public void setUp() throws Exception {
        SharedState.reset();
    }

    /** A tap, then the main thread runs on so the debounced listener takes the next one. */
    static void tap(StyleLockActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Without idling the main looper, the next tap would still fall inside the debounce window
        // and be dropped.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void choosesFingerprintOnlyOnceOneIsEnrolled() {
        Context context = RuntimeEnvironment.getApplication();
        // The fingerprint option needs both the system feature and detected hardware before it
        // appears.
        Shadows.shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager fingerprints = Shadow.extract(context.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);

        ActivityController<StyleLockActivity> controller = Robolectric.buildActivity(StyleLockActivity.class).setup();
        StyleLockActivity style = controller.get();
        assertTrue(style.imvChoosePassCode.isSelected());
        assertEquals(View.VISIBLE, style.ctlFingerprint.getVisibility());

        tap(style, R.id.ctlFingerprint); // none enrolled: off to the security settings
        assertEquals(Settings.ACTION_SECURITY_SETTINGS, Shadows.shadowOf(style).getNextStartedActivity().getAction());
        // The settings detour must leave the choice on passcode.
        assertTrue(style.imvChoosePassCode.isSelected());

        // One enrolled fingerprint is enough for the fingerprint choice to be accepted.
        fingerprints.setDefaultFingerprints(1);
        tap(style, R.id.imvChooseFingerprint);
        assertTrue(style.imvChooseFingerprint.isSelected());
        assertFalse(style.imvChoosePassCode.isSelected());
        assertTrue(context.getSharedPreferences("MY_PREFS", 0).getBoolean("app_fingerprint_state", false));

        tap(style, R.id.ivInfoPass);
        assertEquals(View.VISIBLE, style.ll_info_pass.getVisibility());
        tap(style, R.id.ctlPasscode);
        assertTrue(style.imvChoosePassCode.isSelected());
        // The default here is true, so this assertion passes only if false was actually written.
        assertFalse(context.getSharedPreferences("MY_PREFS", 0).getBoolean("app_fingerprint_state", true));
        tap(style, R.id.tvBack);
        assertTrue(style.isFinishing());
        // The rest of the lifecycle is run so that the next line can see that destroy clears the
        // back button's listener.
        controller.pause().stop().destroy();
        assertFalse(style.findViewById(R.id.tvBack).hasOnClickListeners());
    }
}
