/*
 * Tests the passcode lock screen, UnlockPassCodeActivity. When a call ends while the saved state
 * is "lock", the call receiver reopens it. It unlocks only when the "MY_PREFS" passcode is typed
 * and the slider is dragged all the way, and it then saves "unlock" as the current state. Two more
 * checks follow. The slider view must get a positive height at wrap content. A fingerprint must
 * unlock only with the app switch on, and the screen timeout the screen raises must be put back
 * after unlocking.
 */
package com.dorvetor.lockscreenpasscode.passcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorvetor.lockscreenpasscode.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

    /**
     * Indexed by digit value, so in type '5' - '0' picks key5.
     */
    static final int[] KEYS = { R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4,
            R.id.key5, R.id.key6, R.id.key7, R.id.key8, R.id.key9 };

    static void type(Activity activity, String digits) {
        for (char c : digits.toCharArray()) {
            activity.findViewById(KEYS[c - '0']).performClick();
        }
    }

    /** Drags the slider from its left end to the given share of its width and lets go. */
    static void slide(Activity activity, float share) {
        SeekBar bar = activity.findViewById(R.id.slider_seekbar);
        // Touches land at mid-height. x runs to the last pixel, width - 1, so share 1 reaches the
        // right end and 0.5 stops halfway.
        float y = bar.getHeight() / 2f, x = (bar.getWidth() - 1) * share;
        long t = SystemClock.uptimeMillis();
        // Down at x 1 near the left end, then a move and an up 10 and 20 ms later.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void callEndReopensLockWhichOpensOnlyWithTheSavedPasscode() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("MY_PREFS", 0).edit().putString("password", "1234").commit();
        context.getSharedPreferences("com.securesolution.app.lockscreen_preferences", 0).edit()
                .putString("current_state", "lock").commit();

        Intent idle = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE);
        // Phone state idle marks the end of a call. With the state set to "lock", the receiver
        // starts the passcode screen on the application.
        new MyOutgoingCallHandler().onReceive(context, idle);
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UnlockPassCodeActivity.class.getName(), started.getComponent().getClassName());

        Activity lock = Robolectric.buildActivity(UnlockPassCodeActivity.class, started).setup().get();
        type(lock, "11112");
        // Five digits followed by delete leave 1111, so delete removes only the last digit.
        lock.findViewById(R.id.key_delete).performClick();
        assertEquals("1111", ((TextView) lock.findViewById(R.id.passcode)).getText().toString());
        // A full slide with 1111 fails: the screen stays, the entry clears and a toast reports the
        // wrong passcode.
        slide(lock, 1f);
        assertFalse(lock.isFinishing());
        assertEquals("", ((TextView) lock.findViewById(R.id.passcode)).getText().toString());
        assertEquals("Wrong passcode", ShadowToast.getTextOfLatestToast());

        type(lock, "1234");
        slide(lock, 0.5f); // let go before the end: nothing happens
        assertFalse(lock.isFinishing());
        // Released halfway, the slider returns to progress 0.
        assertEquals(0, ((SeekBar) lock.findViewById(R.id.slider_seekbar)).getProgress());
        slide(lock, 1f);
        assertTrue(lock.isFinishing());
        assertEquals("unlock", context.getSharedPreferences("com.securesolution.app.lockscreen_preferences", 0)
                .getString("current_state", ""));
    }

    /**
     * Adds the slider in code at WRAP_CONTENT height, not from a layout file, and checks that its
     * seekbar has a positive layout height after a layout pass.
     */
    @Test
    public void sliderBuiltInCodeMeasuresAtWrapContent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        root.addView(new SlideToUnlock(activity), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        activity.setContentView(root);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.slider_seekbar).getLayoutParams().height > 0);
    }

    @Test
    public void enrolledFingerprintUnlocksOnlyWithTheSwitchOnAndTheUserTimeoutComesBack() {
        Context context = RuntimeEnvironment.getApplication();
        // Reports fingerprint hardware with an enrolled finger, and sets a 30 s screen timeout to
        // compare against later.
        Shadows.shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager fingerprints = Shadow.extract(context.getSystemService(FingerprintManager.class));
        fingerprints.setHasEnrolledFingerprints(true);
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 30 * 1000);

        Activity off = Robolectric.buildActivity(UnlockPassCodeActivity.class).setup().get();
        // With "app_fingerprint_state" unset, the shadow throws IllegalStateException, meaning no
        // authentication is pending, and the screen stays open.
        assertThrows(IllegalStateException.class, fingerprints::authenticationSucceeds);
        assertFalse(off.isFinishing());
        // While it is shown, the screen replaces the system timeout with its own
        // SCREEN_TIMEOUT_MS.
        assertEquals(UnlockPassCodeActivity.SCREEN_TIMEOUT_MS,
                Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 0));

        context.getSharedPreferences("MY_PREFS", 0).edit().putBoolean("app_fingerprint_state", true).commit();
        Activity on = Robolectric.buildActivity(UnlockPassCodeActivity.class).setup().get();
        // With the switch on, a successful match finishes the screen, saves "unlock" and puts back
        // the 30 s timeout.
        fingerprints.authenticationSucceeds();
        assertTrue(on.isFinishing());
        assertEquals("unlock", context.getSharedPreferences("com.securesolution.app.lockscreen_preferences", 0)
                .getString("current_state", ""));
        assertEquals(30 * 1000, Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 0));
    }
}
