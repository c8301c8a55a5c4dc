/*
 * Drives the passcode screens under Robolectric by typing into their fields and clicking OK. After
 * each click it checks the latest toast, whether the screen is finishing, and the "password" value
 * in the "MY_PREFS" preferences. The first test creates a passcode on ActivityCreatePasscode, then
 * enters it on ActivityPasscodeOld, which must start ActivityCreatePasscode next. The second sets
 * a passcode on ActivityPassCodeNew, which also sets "service_enabled" in two preference files and
 * starts MainService, then changes it on ActivityPassCodeChange. Each step relies on the passcode
 * saved by the step before it, so the steps must stay in order.
 */
package com.dorvetor.lockscreenpasscode.passcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.dorvetor.lockscreenpasscode.MainService;
import com.dorvetor.lockscreenpasscode.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PasscodeScreensTest {

    /**
     * The Robolectric application context; the screens save into its preferences, so reads through
     * it see what the clicks stored.
     */
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * Mode 0 is Context.MODE_PRIVATE.
     */
    final SharedPreferences myPrefs = context.getSharedPreferences("MY_PREFS", 0);

    /**
     * Casts the view to EditText, so an id that names some other kind of view fails with
     * ClassCastException.
     */
    static void fill(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void homeScreensCreateThenChangeTheOldPasscodeFirst() {
        Activity create = Robolectric.buildActivity(ActivityCreatePasscode.class).setup().get();
        fill(create, R.id.password, "1234");
        // The confirmation differs from the passcode, so the screen must only show a toast and
        // save nothing.
        fill(create, R.id.passwordconfirm, "1235");
        create.findViewById(R.id.ok).performClick();
        assertEquals("Enter the same passcode twice", ShadowToast.getTextOfLatestToast());
        assertEquals("", myPrefs.getString("password", ""));
        // Only the confirmation is refilled; the first field still holds "1234", so the two now
        // match.
        fill(create, R.id.passwordconfirm, "1234");
        create.findViewById(R.id.ok).performClick();
        assertTrue(create.isFinishing());
        assertEquals("1234", myPrefs.getString("password", ""));

        Activity old = Robolectric.buildActivity(ActivityPasscodeOld.class).setup().get();
        // A wrong old passcode must leave this screen open.
        fill(old, R.id.passwordold, "9999");
        old.findViewById(R.id.ok).performClick();
        assertFalse(old.isFinishing());
        assertEquals("Wrong passcode", ShadowToast.getTextOfLatestToast());
        fill(old, R.id.passwordold, "1234");
        old.findViewById(R.id.ok).performClick();
        assertTrue(old.isFinishing());
        // A correct old passcode hands control back to the create screen so that a new one can be
        // chosen.
        Intent next = Shadows.shadowOf(old).getNextStartedActivity();
        assertEquals(ActivityCreatePasscode.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void settingsScreensSetPasscodeWithServiceAndChangeIt() {
        ActivityPassCodeNew created = Robolectric.buildActivity(ActivityPassCodeNew.class).setup().get();
        fill(created, R.id.password, "2580");
        fill(created, R.id.passwordconfirm, "2580");
        created.findViewById(R.id.ok).performClick();
        assertTrue(created.isFinishing());
        assertEquals("2580", myPrefs.getString("password", ""));
        // The flag must be set in this named preferences file as well as in the default one
        // checked next.
        assertTrue(context.getSharedPreferences("com.securesolution.app.lockscreen_preferences", 0)
                .getBoolean("service_enabled", false));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("service_enabled", false));
        assertEquals(MainService.class.getName(),
                Shadows.shadowOf(created).getNextStartedService().getComponent().getClassName());

        ActivityPassCodeChange change = Robolectric.buildActivity(ActivityPassCodeChange.class).setup().get();
        // The new pair match, but the old passcode is wrong, so the old value is checked and
        // rejected first.
        fill(change, R.id.passwordold, "0000");
        fill(change, R.id.passwordnew, "1111");
        fill(change, R.id.passwordnewconfirm, "1111");
        change.findViewById(R.id.ok).performClick();
        assertEquals("Wrong passcode", ShadowToast.getTextOfLatestToast());
        fill(change, R.id.passwordold, "2580");
        // The old passcode is now right but the new pair differ, so the stored value must stay
        // 2580.
        fill(change, R.id.passwordnewconfirm, "1112");
        change.findViewById(R.id.ok).performClick();
        assertEquals("Enter the same passcode twice", ShadowToast.getTextOfLatestToast());
        assertEquals("2580", myPrefs.getString("password", ""));
        // With all three fields valid, the change is saved and the screen closes.
        fill(change, R.id.passwordnewconfirm, "1111");
        change.findViewById(R.id.ok).performClick();
        assertTrue(change.isFinishing());
        assertEquals("1111", myPrefs.getString("password", ""));
    }
}
