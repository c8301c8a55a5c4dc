/*
 * Serves wallpaper test data from a temporary folder through a local WallpaperServer and points
 * the app at it with the "wallpaper.base.url" system property. openDetail places a
 * WallpaperFragment for one category in a bare FragmentActivity, waits until its grid shows two
 * items, taps one and builds DetailWallpaperActivity from the intent that the tap started. Each
 * test then presses the set button and checks either the downloaded lock wallpaper file and the
 * path ConfigApp stores, or the redirect to the premium screen with nothing saved.
 */
package com.dorvetor.lockscreenpasscode.activity;

import static com.dorvetor.lockscreenpasscode.activity.WallpaperTestData.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvetor.lockscreenpasscode.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import unnamed.ConfigApp;
import unnamed.WallpaperFragment;
import wallpaperserver.WallpaperServer;

/** The detail screen opened from a category's grid (a WallpaperFragment page). */
@RunWith(RobolectricTestRunner.class)
public class DetailWallpaperTest {
    /**
     * The rule gives each test a new folder and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private WallpaperServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server pick a free port; url() then reports the address it actually
        // bound.
        server = new WallpaperServer(WallpaperTestData.write(folder.getRoot())).start(0);
        // Set before any fragment exists, so the app reads the test server's address when it
        // loads.
        System.setProperty("wallpaper.base.url", server.url());
    }

    @After
    public void stopServer() {
        // The property is cleared so that a later test never points at this stopped server.
        server.stop();
        System.clearProperty("wallpaper.base.url");
    }

    /** Taps wallpaper [index] of category [categoryId]'s grid and opens the detail it starts. */
    private DetailWallpaperActivity openDetail(String categoryId, int index) throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WallpaperFragment page = new WallpaperFragment();
        Bundle args = new Bundle();
        // Category id the fragment loads its grid for; the tab position is fixed at 0.
        args.putString("key_frame_wallpaper", categoryId);
        args.putInt("key_position_tab", 0);
        page.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Waits until the RecyclerView has exactly two child views, so the index passed in must be
        // 0 or 1.
        await(() -> ((RecyclerView) page.requireView()).getChildCount() == 2);

        ((RecyclerView) page.requireView()).getChildAt(index).performClick();
        // The intent from the tap is the one the detail is built from, so its extras decide the
        // starting page.
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(DetailWallpaperActivity.class, intent).setup().get();
    }

    @Test
    public void setDownloadsTheWallpaperAndSavesItAsTheLockWallpaper() throws Exception {
        DetailWallpaperActivity detail = openDetail("1", 1);
        // The item tapped was index 1, and the pager opens on that same position.
        assertEquals(1, detail.binding.viewPager.getCurrentItem());
        detail.binding.tvSetWallpaper.performClick();

        // The file is expected under the app's external files dir, in a folder named after the
        // category id.
        File expected = new File(detail.getExternalFilesDir(null), "WallpaperLock/1/12.jpg");
        // await polls until the download and save have finished, which shows as ConfigApp's stored
        // path equalling this file.
        await(() -> expected.getAbsolutePath().equals(new ConfigApp(detail).lockWallpaperPath()));
        // A non-zero length shows the downloaded bytes were written, not just an empty file
        // created.
        assertTrue(expected.length() > 0);
        assertEquals(detail.getString(R.string.wallpaper_set_done), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vipOnlyWallpaperStaysBehindThePremiumCheck() throws Exception {
        // In this test data, item 1 of category "2" leads to the premium check instead of a
        // download.
        DetailWallpaperActivity detail = openDetail("2", 1);
        detail.binding.tvSetWallpaper.performClick();
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.dorvetor.lockscreenpasscode.activity.PremiumActivity", started.getComponent().getClassName());
        // Running the looper to idle lets any pending download finish first, so the null path and
        // missing file below show that nothing was saved.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(new ConfigApp(detail).lockWallpaperPath());
        assertFalse(new File(detail.getExternalFilesDir(null), "WallpaperLock/2/22.jpg").exists());
    }
}
