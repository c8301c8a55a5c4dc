/*
 * Robolectric tests for LanguageActivity: its list, the saved language preselected, the Save icon
 * that shows up only after a delay, and where Save and Back lead. The chosen code is stored in
 * MY_PREFS under language_code, and FIRST_OPEN_LANGUAGE records that the screen was completed.
 * Rows are read through the RecyclerView's view holders, and the first test follows the saved
 * language into IntroActivity to show the next screen uses it. The second test passes the intro
 * first, so Save leads home instead.
 */
package com.dorvetor.lockscreenpasscode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvetor.lockscreenpasscode.activity.IntroActivity;
import com.dorvetor.lockscreenpasscode.activity.MainActivity;
import com.dorvetor.lockscreenpasscode.language.LanguageActivity;

import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The language screen: list, selection, Save and Back. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private SharedPreferences myPrefs() {
        return context.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
    }

    /**
     * Each list item view is itself a RadioButton. findViewHolderForAdapterPosition returns null
     * for a position that is not laid out, so only rows on screen can be read this way.
     */
    private static RadioButton row(LanguageActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rvLanguage);
        return (RadioButton) list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsLanguagesWithTheSavedOnePreselectedAndSaveStoresTheTappedOne() {
        // "fr" is saved before the screen is built, so both the row labels and the preselected row
        // follow it.
        myPrefs().edit().putString("language_code", "fr").commit();
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();

        // Row 0 is labelled in French because the screen itself runs in the saved language; other
        // rows carry their own language's name.
        assertEquals("Langue du système", row(activity, 0).getText().toString());
        assertEquals("English", row(activity, 1).getText().toString());
        assertEquals("Tiếng Việt", row(activity, 2).getText().toString());
        // Position 4 is the row for the saved "fr"; only that row is checked.
        assertTrue(row(activity, 4).isChecked());
        assertFalse(row(activity, 0).isChecked());

        View save = activity.findViewById(R.id.ivSave);
        assertEquals(View.GONE, save.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Save starts GONE and is VISIBLE once the main-looper clock has moved four seconds.
        assertEquals(View.VISIBLE, save.getVisibility());

        row(activity, 2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(row(activity, 2).isChecked());
        // Tapping row 2 moves the single check from row 4 to row 2.
        assertFalse(row(activity, 4).isChecked());

        save.performClick();
        // Save stores the tapped row's code: row 2 gives "vi".
        assertEquals("vi", myPrefs().getString("language_code", null));
        assertTrue(myPrefs().getBoolean("FIRST_OPEN_LANGUAGE", false));
        // A fresh install whose intro was not shown goes on to the intro.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        // The language screen finishes after starting the next one.
        assertTrue(activity.isFinishing());

        // The next screens take the saved language and show its texts.
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, next).setup().get();
        // The intro's start button is read in Vietnamese, which shows the saved "vi" reached the
        // next screen.
        assertEquals("Bắt đầu", ((TextView) intro.findViewById(R.id.btnStart)).getText().toString());
    }

    @Test
    public void saveGoesHomeOnceTheIntroWasShown() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // Passing the intro here makes the later Save head to MainActivity rather than back to the
        // intro.
        intro.findViewById(R.id.btnStart).performClick();

        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        activity.findViewById(R.id.ivSave).performClick();
        // With nothing saved beforehand and no row tapped, Save stores an empty language_code.
        assertEquals("", myPrefs().getString("language_code", null));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backArrowAndSystemBackLeaveTheScreen() {
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        activity.findViewById(R.id.ivBack).performClick();
        assertTrue(activity.isFinishing());

        // A new screen is built for the second check because the first is already finishing.
        activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
