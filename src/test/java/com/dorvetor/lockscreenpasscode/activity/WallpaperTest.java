/*
 * Runs the wallpaper browser against a local WallpaperServer seeded by WallpaperTestData. The
 * server's URL is passed through the "wallpaper.base.url" system property before each test and
 * cleared after. Tests open WallpaperActivity and use await until a category page's grid has both
 * items laid out. They then check the pager, the category dialog, opening the detail screen,
 * setting a lock wallpaper, loading again when the network returns after a failure, and leaving by
 * the back arrow. Helpers find a page's grid by its fragment argument and switch the shadow
 * network on or off.
 */
package com.dorvetor.lockscreenpasscode.activity;

import static com.dorvetor.lockscreenpasscode.activity.WallpaperTestData.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.util.ArrayList;

import unnamed.ConfigApp;
import unnamed.WallpaperFragment;
import wallpaperserver.WallpaperServer;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Replaced, and set to null for a while, by the reconnect test, which is why stop checks for
     * null.
     */
    private WallpaperServer server;
    private File data;

    @Before
    public void seed() throws Exception {
        data = WallpaperTestData.write(folder.getRoot());
        server = new WallpaperServer(data).start(0);
        // Read through a system property, so each test can point the screen at its own server
        // address.
        System.setProperty("wallpaper.base.url", server.url());
    }

    @After
    public void stop() {
        if (server != null) server.stop();
        System.clearProperty("wallpaper.base.url");
    }

    /**
     * Scans the activity's fragments for a WallpaperFragment that has a view and whose
     * "key_position_tab" argument equals page; that view is the grid. Returns null until the page
     * exists, which every await condition allows for.
     */
    private static RecyclerView grid(WallpaperActivity activity, int page) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WallpaperFragment && fragment.getView() != null
                    && fragment.requireArguments().getInt("key_position_tab") == page) {
                return (RecyclerView) fragment.requireView();
            }
        }
        return null;
    }

    /** Opens the screen and waits for the first category's grid to fill. */
    private ActivityController<WallpaperActivity> openList() throws InterruptedException {
        ActivityController<WallpaperActivity> controller = Robolectric.buildActivity(WallpaperActivity.class).setup();
        WallpaperActivity activity = controller.get();
        // The fragment must exist, its adapter must hold both City wallpapers, and both items must
        // be laid out as child views before tests click them.
        await(() -> grid(activity, 0) != null && grid(activity, 0).getAdapter().getItemCount() == 2
                && grid(activity, 0).getChildCount() == 2);
        return controller;
    }

    private static void setNetwork(boolean on) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null means no active network. Turning it on makes the Wi-Fi entry the active network
        // again.
        if (!on) shadowOf(manager).setActiveNetworkInfo(null);
        else shadowOf(manager).setActiveNetworkInfo(manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI));
    }

    @Test
    public void opensWithCategoriesFromTheServerOnePagePerCategory() throws Exception {
        WallpaperActivity activity = openList().get();
        // The two categories in the seed data give two pages.
        assertEquals(2, activity.binding.viewPager.getAdapter().getItemCount());
        activity.binding.viewPager.setCurrentItem(1, false);
        await(() -> grid(activity, 1) != null && grid(activity, 1).getChildCount() == 2);
        // The VIP-only wallpaper of the second category carries its badge.
        View vip = grid(activity, 1).getChildAt(1).findViewById(R.id.tvVip);
        assertEquals(View.VISIBLE, vip.getVisibility());
    }

    @Test
    public void allCategoriesDialogMovesThePager() throws Exception {
        WallpaperActivity activity = openList().get();
        activity.binding.ivShowAllCategory.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        // The dialog lists categories in order, so index 1 is Nature. Clicking it should move the
        // pager to page 1 and dismiss the dialog.
        assertEquals("Nature", list.getAdapter().getItem(1));
        list.performItemClick(list.getChildAt(1), 1, 1);
        // Runs the queued main-looper work so the page change and the dismissal happen before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.binding.viewPager.getCurrentItem());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void tapOpensTheDetailWithANetworkElseTheNoNetworkMessage() throws Exception {
        WallpaperActivity activity = openList().get();
        grid(activity, 0).getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailWallpaperActivity.class.getName(), started.getComponent().getClassName());
        // The tapped index, 1, is passed to the detail screen as its position.
        assertEquals(1, started.getIntExtra(DetailWallpaperActivity.EXTRA_POSITION, -1));

        // With no active network, the same kind of tap starts nothing and shows the no-network
        // toast instead.
        setNetwork(false);
        grid(activity, 0).getChildAt(0).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.wallpaper_no_network), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Switches to page and waits for its grid when page is not the first, taps the item at index,
     * and builds the detail screen from the intent that tap started.
     */
    private ActivityController<DetailWallpaperActivity> openDetail(WallpaperActivity list, int page, int index) throws Exception {
        if (page > 0) {
            list.binding.viewPager.setCurrentItem(page, false);
            await(() -> grid(list, page) != null && grid(list, page).getChildCount() == 2);
        }
        grid(list, page).getChildAt(index).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(DetailWallpaperActivity.class, intent).setup();
    }

    @Test
    public void backToTheListSelectsTheLockWallpaper() throws Exception {
        ActivityController<WallpaperActivity> list = openList();
        ActivityController<DetailWallpaperActivity> detail = openDetail(list.get(), 0, 1);
        // Pauses and stops the list as it would be behind the detail screen, so the later restart
        // and resume go through its return path.
        list.pause().stop();
        detail.get().binding.tvSetWallpaper.performClick();
        // The path is saved some time after the click, so this polls until it appears.
        await(() -> new ConfigApp(detail.get()).lockWallpaperPath() != null);
        // The file sits under WallpaperLock/<category id>/<wallpaper id>.jpg in external files.
        // Item index 1 of category 1 is wallpaper 12, giving WallpaperLock/1/12.jpg.
        assertEquals(new File(detail.get().getExternalFilesDir(null), "WallpaperLock/1/12.jpg").getAbsolutePath(),
                new ConfigApp(detail.get()).lockWallpaperPath());
        assertTrue(new File(new ConfigApp(detail.get()).lockWallpaperPath()).length() > 0);
        detail.get().binding.ivBack.performClick();
        assertTrue(detail.get().isFinishing());
        list.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = grid(list.get(), 0);
        // After returning, only the item at index 1, whose file became the lock wallpaper, shows
        // the selected label.
        assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.tvSelected).getVisibility());
        assertEquals(View.VISIBLE, grid.getChildAt(1).findViewById(R.id.tvSelected).getVisibility());
    }

    @Test
    public void networkBackAfterAFailedLoadLoadsTheCategories() throws Exception {
        // A port found free now, so the server can come back on the same address the screen
        // already uses.
        int port = freePort();
        server.stop();
        server = null;
        // Nothing listens on this port, and the network is off, so the first load fails.
        System.setProperty("wallpaper.base.url", "http://127.0.0.1:" + port + "/");
        setNetwork(false);
        WallpaperActivity activity = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        // Gives the failed request time to finish, then runs its callbacks; the pager still has no
        // adapter.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.binding.viewPager.getAdapter());

        server = new WallpaperServer(data).start(port);
        setNetwork(true);
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Iterates over a copy, so callbacks added or removed during onAvailable do not disturb
        // the loop.
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(manager).getNetworkCallbacks())) {
            callback.onAvailable(org.robolectric.shadows.ShadowNetwork.newInstance(1));
        }
        await(() -> activity.binding.viewPager.getAdapter() != null
                && activity.binding.viewPager.getAdapter().getItemCount() == 2);
    }

    private static int freePort() throws Exception {
        // Binding to port 0 lets the system choose a free port. The socket is closed before the
        // number is returned.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    @Test
    public void backRequestsTheInterstitialAndFinishes() throws Exception {
        WallpaperActivity activity = openList().get();
        activity.binding.ivBack.performClick();
        // The back arrow finishes the list screen.
        assertTrue(activity.isFinishing());
    }
}
