/*
 * Drives the more-apps screen as a user would. open() starts it from an explicit intent. Each test
 * then reads the six tile labels, taps a tile and checks the intent it started, and taps OK or
 * Cancel to see the screen finish. The second test makes Robolectric resolve started intents and
 * registers only a browser for the web search page. A tile tap there cannot reach a store app, so
 * it must fall back to that page.
 */
package com.dorvetor.lockscreenpasscode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The more-apps screen, started by intent as the settings screen's back does. */
@RunWith(RobolectricTestRunner.class)
public class MoreAppActivityTest {

    /**
     * Ids of the six tile labels in order; the first test reads each one and needs all six texts
     * to differ.
     */
    static final int[] LABELS = {R.id.text_app_1, R.id.text_app_2, R.id.text_app_3, R.id.text_app_4, R.id.text_app_5, R.id.text_app_6};

    /**
     * setup() runs create, start and resume, so the tiles and their click listeners exist before a
     * test touches them.
     */
    static MoreAppActivity open() {
        return Robolectric.buildActivity(MoreAppActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MoreAppActivity.class)).setup().get();
    }

    @Test
    public void sixTilesFromOneSetEachOpeningItsStorePageAndOkCloses() {
        // The test accepts any of these three names for the first tile instead of one fixed name.
        List<String> first = Arrays.asList("Alarm Lock", "Call Recorder", "Photo Lock Screen");
        MoreAppActivity activity = open();
        Set<String> labels = new HashSet<>();
        for (int id : LABELS) labels.add(((TextView) activity.findViewById(id)).getText().toString());
        // Six entries in a set prove that no label repeats across the tiles.
        assertEquals(6, labels.size());
        assertTrue(first.contains(((TextView) activity.findViewById(R.id.text_app_1)).getText().toString()));

        activity.findViewById(R.id.more_app_6_btn).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The expected data is built from the activity's moreAppUrl6 field, so it follows whatever
        // package that tile was filled with.
        assertEquals("market://details?id=" + activity.moreAppUrl6, store.getDataString());

        activity.findViewById(R.id.btn_ok).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAStoreAppTheTileOpensTheWebPageAndCancelCloses() {
        // With checkActivities on, startActivity throws when nothing resolves an intent, so the
        // store intent fails and only the registered browser intent can start.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://market.android.com/search?q=pub:\"Sample+Developer\""));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        MoreAppActivity activity = open();

        activity.findViewById(R.id.more_app_1_btn).performClick();
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());

        activity.findViewById(R.id.btn_cancel).performClick();
        assertTrue(activity.isFinishing());
        // The flag is read with false as its default, so an absent key and a false value both
        // pass; Cancel must not leave it true.
        assertFalse(activity.getSharedPreferences(MoreAppActivity.PREFS_NAME, 0).getBoolean("moreapp_exit", false));
    }
}
