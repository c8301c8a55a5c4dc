/*
 * Drives the app's own keypad gate. Before each test, a saved passcode "1234" and a wallpaper path
 * are written to "MY_PREFS". Helpers press digit keys by id and count the selected indicator dots.
 * The tests check four things: the visible dots match the passcode length, back removes one digit,
 * and a wrong full-length entry clears after a delay. The fourth is that the right entry either
 * just finishes or opens MainActivity, depending on the "ONLY_FINISH" extra. Back leaves to the
 * home launcher, and a readable saved picture becomes the background.
 */
package com.dorvetor.lockscreenpasscode.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.dorvetor.lockscreenpasscode.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The app's own keypad gate, activity.UnlockSelfActivity. */
@RunWith(RobolectricTestRunner.class)
public class UnlockSelfTest {

    /**
     * Indexed by digit value, so KEYS[3] is the three button; the order must stay 0 through 9.
     */
    static final int[] KEYS = { R.id.zero_btn, R.id.one_btn, R.id.two_btn, R.id.three_btn, R.id.four_btn,
            R.id.five_btn, R.id.six_btn, R.id.seven_btn, R.id.eight_btn, R.id.nine_btn };
    /**
     * Six dots in display order. With the four-digit passcode, the first four are visible and the
     * fifth is gone.
     */
    static final int[] DOTS = { R.id.imgpass1, R.id.imgpass2, R.id.imgpass3, R.id.imgpass4, R.id.imgpass5, R.id.imgpass6 };

    final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void savedPasscode() {
        context.getSharedPreferences("MY_PREFS", 0).edit().putString("password", "1234")
                .putString("lock_wallpaper_path", "/no/such/picture.jpg").commit();
    }

    static void type(UnlockSelfActivity gate, String digits) {
        for (char c : digits.toCharArray()) {
            // c - '0' turns a digit character into its index, for example '7' - '0' = 7. A
            // non-digit character would index outside the array.
            gate.findViewById(KEYS[c - '0']).performClick();
        }
    }

    static int selectedDots(UnlockSelfActivity gate) {
        int n = 0;
        for (int id : DOTS) {
            n += gate.findViewById(id).isSelected() ? 1 : 0;
        }
        return n;
    }

    static UnlockSelfActivity start(boolean onlyFinish) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnlockSelfActivity.class);
        // Without this branch the extra is absent, not false.
        if (onlyFinish) {
            intent.putExtra("ONLY_FINISH", true);
        }
        return Robolectric.buildActivity(UnlockSelfActivity.class, intent).setup().get();
    }

    @Test
    public void wrongCodeResetsAndRightCodeClosesTheGate() {
        UnlockSelfActivity gate = start(true);
        // a dot per digit of the saved passcode; the missing picture falls back to the bundled one
        assertEquals(View.VISIBLE, gate.findViewById(R.id.imgpass4).getVisibility());
        assertEquals(View.GONE, gate.findViewById(R.id.imgpass5).getVisibility());
        assertNotNull(((ImageView) gate.findViewById(R.id.img_unlock)).getDrawable());

        type(gate, "129");
        assertEquals(3, selectedDots(gate));
        // After typing 1, 2, 9, the back button drops the last digit, so three selected dots
        // become two.
        gate.findViewById(R.id.back_btn).performClick();
        assertEquals(2, selectedDots(gate));
        type(gate, "35");
        assertEquals(4, selectedDots(gate));
        // Typing 3 and 5 completes the wrong code 1235. The clearing happens later on the main
        // looper, so the clock is advanced one second before checking that every dot is cleared
        // and the back button hidden.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, selectedDots(gate));
        assertEquals(View.INVISIBLE, gate.findViewById(R.id.back_btn).getVisibility());
        assertFalse(gate.isFinishing());

        type(gate, "1234");
        assertTrue(gate.isFinishing());
        // With ONLY_FINISH set, the correct code finishes the gate without starting another
        // screen.
        assertNull(Shadows.shadowOf(gate).getNextStartedActivity());
    }

    @Test
    public void rightCodeGoesHomeAndBackLeavesToTheLauncher() {
        UnlockSelfActivity gate = start(false);
        type(gate, "1234");
        assertEquals("com.dorvetor.lockscreenpasscode.activity.MainActivity",
                Shadows.shadowOf(gate).getNextStartedActivity().getComponent().getClassName());

        UnlockSelfActivity back = start(false);
        // Called directly on the activity. The gate starts a home-category intent and finishes.
        back.onBackPressed();
        assertTrue(Shadows.shadowOf(back).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(back.isFinishing());

        UnlockSelfActivity arrow = start(false);
        arrow.findViewById(R.id.ivBack).performClick();
        assertTrue(Shadows.shadowOf(arrow).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void savedPictureIsTheBackground() throws Exception {
        File picture = new File(context.getFilesDir(), "chosen.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 30 by 20 PNG. The width check below confirms that this file is shown and not the
            // bundled image.
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        context.getSharedPreferences("MY_PREFS", 0).edit().putString("lock_wallpaper_path", picture.getPath()).commit();
        UnlockSelfActivity gate = start(true);
        assertEquals(30, ((BitmapDrawable) ((ImageView) gate.findViewById(R.id.img_unlock)).getDrawable()).getBitmap().getWidth());
    }
}
