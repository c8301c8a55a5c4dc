/*
 * Robolectric tests for the older home screen MainActivityNew and the screens around it: the root
 * SplashActivity, the permission and language redirects, the row actions, rating and update
 * prompts, the crop flow, the gallery of bundled backgrounds and GradientBorderImageView. Before
 * each test SharedState is reset, WorkManager is replaced by a synchronous in-memory instance,
 * overlay, phone-state and write-settings permissions are granted, MY_PREFS holds password "1234"
 * with the language screen marked done, and the lock service is enabled. Most tests build the
 * screen with home(), tap a view, drain the main looper and read the next activity start from the
 * application's shadow. lastStarted empties that queue first, so later assertions see only new
 * starts. Tests also touch process-wide state: MyApplication.isCheckUpdate, the default EventBus
 * and a view-model factory singleton.
 */
package com.dorvetor.lockscreenpasscode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import com.google.firebase.firestore.FirebaseFirestore;
import java.util.Collections;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.SynchronousExecutor;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.dorvetor.lockscreenpasscode.gallery.GalleryBackground;
import com.dorvetor.lockscreenpasscode.gallery.MyApplication;
import com.dorvetor.lockscreenpasscode.gallery.SimpleImageActivity;
import com.dorvetor.lockscreenpasscode.permission.PermissionSettingActivity;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.InstallStatus;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import unnamed.ResetEvent;

/** The earlier home screen: root splash, MainActivityNew, its rows and dialogs, crop, gallery. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityNewTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test so each starts from granted permissions, a set password and an
     * enabled lock, and tests remove only what they need to.
     */
    @Before
    public void grantedAndFresh() throws Exception {
        SharedState.reset();
        Configuration config = new Configuration.Builder().setExecutor(new SynchronousExecutor())
                .setTaskExecutor(new SynchronousExecutor()).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, config, new WorkManagerTaskExecutor(config.getTaskExecutor()), true));
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_SETTINGS);
        // FIRST_OPEN_LANGUAGE true lets the splash skip the language screen. The password gives
        // the lock something to protect.
        app.getSharedPreferences("MY_PREFS", 0).edit().putString("password", "1234").putBoolean("FIRST_OPEN_LANGUAGE", true).commit();
        app.getSharedPreferences("com.securesolution.app.lockscreen_preferences", 0).edit().putBoolean("service_enabled", true).commit();
    }

    private MainActivityNew home() {
        // An explicit intent naming MainActivityNew, so the screen sees a normal launch intent
        // rather than a bare one.
        return Robolectric.buildActivity(MainActivityNew.class, new Intent(app, MainActivityNew.class)).setup().get();
    }

    private Intent next() {
        // Takes the oldest recorded start off the application's queue, or null once the queue is
        // empty.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void rootSplashFetchesConfigRunsItsTimersAndWithNoAdOpensTheMainScreen() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The progress view is shown while the splash waits.
        assertTrue(splash.findViewById(R.id.progress).isShown());
        Intent started = null;
        // Each pass sleeps 50 ms of real time, so work on other threads can post back, and moves
        // the main-looper clock 500 ms, so the splash timers fire. That gives at most 100 passes,
        // about 5 s real and 50 s of looper time, before giving up.
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            started = next();
        }
        // With no ad loaded the splash goes straight to MainActivityNew and finishes.
        assertEquals(MainActivityNew.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /**
     * The same polling loop as the test above, returning the class the splash opened.
     */
    private String splashLeadsTo() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            started = next();
        }
        assertTrue(splash.isFinishing());
        return started.getComponent().getClassName();
    }

    @Test
    public void rootSplashOpensTheLanguageScreenFirstThenAMissingPermissionsScreen() throws Exception {
        app.getSharedPreferences("MY_PREFS", 0).edit().putBoolean("FIRST_OPEN_LANGUAGE", false).commit();
        // With FIRST_OPEN_LANGUAGE false the language screen comes before any permission check.
        assertEquals(com.dorvetor.lockscreenpasscode.language.LanguageActivity.class.getName(), splashLeadsTo());
        app.getSharedPreferences("MY_PREFS", 0).edit().putBoolean("FIRST_OPEN_LANGUAGE", true).commit();
        // The app-op refused here is the one the write-settings test below refuses, so the splash
        // sends the user to PermissionSettingActivity.
        shadowOf((android.app.AppOpsManager) app.getSystemService(android.content.Context.APP_OPS_SERVICE))
                .setMode(23, android.os.Process.myUid(), app.getPackageName(), android.app.AppOpsManager.MODE_ERRORED);
        assertEquals(PermissionSettingActivity.class.getName(), splashLeadsTo());
    }

    @Test
    public void mainScreenMatchesStoredStateStartsTheLockServiceAndSchedulesItsReset() throws Exception {
        MainActivityNew activity = home();
        // On first show the lock switch matches service_enabled, MainService is started and one
        // RESET_SERVICE work item is enqueued; the screen also registers on the default EventBus.
        assertTrue(((Switch) activity.findViewById(R.id.switch_lock)).isChecked());
        assertEquals(MainService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosByTag("RESET_SERVICE").get().size());
        assertTrue(EventBus.getDefault().isRegistered(activity));

        activity.findViewById(R.id.ctl_enable_lock).performClick();
        // the binder's listeners take one tap per main-loop pass
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!((Switch) activity.findViewById(R.id.switch_lock)).isChecked());
        assertTrue(!app.getSharedPreferences("com.securesolution.app.lockscreen_preferences", 0).getBoolean("service_enabled", true));
        // Switching the lock off clears service_enabled and cancels the reset work, which stays
        // listed with state CANCELLED.
        assertEquals(WorkInfo.State.CANCELLED, WorkManager.getInstance(app).getWorkInfosByTag("RESET_SERVICE").get().get(0).getState());
    }

    @Test
    public void mainScreenHandsTheStoredCountDocumentToItsListener() {
        // A count of 17 is stored in Firestore at databaseCount/count before the screen opens.
        // After the looper drains, the screen's listener has copied it to MY_PREFS; the default of
        // -1 would show a missing value.
        FirebaseFirestore.getInstance().collection("databaseCount").document("count").set(Collections.singletonMap("count", 17L));
        home();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(17L, app.getSharedPreferences("MY_PREFS", 0).getLong("count", -1));
    }

    @Test
    public void pendingActionsRunOnceOnTheNextResume() {
        ActivityController<MainActivityNew> controller = Robolectric.buildActivity(MainActivityNew.class).setup();
        MainActivityNew activity = controller.get();
        // Drops the starts made during setup so next() below reads only what the resume triggers.
        lastStarted();
        activity.pendingAction = 1;
        controller.pause().resume();
        // pendingAction 1 opens ActivityPasscodeOld on the next resume.
        assertEquals("com.dorvetor.lockscreenpasscode.passcode.ActivityPasscodeOld", next().getComponent().getClassName());
        controller.pause().resume();
        // A second resume starts nothing, so the action was cleared after running once.
        assertTrue(next() == null);
        activity.pendingAction = 2;
        controller.pause().resume();
        assertEquals(GalleryBackground.class.getName(), next().getComponent().getClassName());
        activity.pendingAction = 3;
        controller.pause().resume();
        // pendingAction 3 starts an activity for a result with request code 1, the code the picker
        // answer uses in the crop test.
        assertEquals(1, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        // After the last action pendingAction is back at INITIAL_STATE.
        assertEquals(MainActivityNew.INITIAL_STATE, activity.pendingAction);
    }

    @Test
    public void withNoAdTheExitAdStaysHiddenAndTheUpdateCheckRunsOncePerProcess() {
        // Cleared so this screen is the first in the process to run the update check.
        MyApplication.isCheckUpdate = false;
        MainActivityNew first = home();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MyApplication.isCheckUpdate);
        assertTrue(first.quanho != null);
        assertEquals(null, first.backPressAd);
        // With no exit ad, backPressAd stays null and the ad container in the close-warning dialog
        // is GONE.
        assertEquals(View.GONE, first.closeWarningDialog.findViewById(R.id.native_ads).getVisibility());

        MainActivityNew second = home();
        // A second home screen in the same process finds isCheckUpdate already true and leaves
        // quanho null.
        assertEquals(null, second.quanho);
    }

    @Test
    public void missingWriteSettingsSendsTheMainScreenToItsPermissionScreen() {
        // OP_WRITE_SETTINGS (23) refused: Settings.System.canWrite answers false
        shadowOf((android.app.AppOpsManager) app.getSystemService(android.content.Context.APP_OPS_SERVICE))
                .setMode(23, android.os.Process.myUid(), app.getPackageName(), android.app.AppOpsManager.MODE_ERRORED);
        MainActivityNew activity = home();
        // With write settings refused, the last start is PermissionSettingActivity and the home
        // screen finishes.
        assertEquals(PermissionSettingActivity.class.getName(), lastStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private Intent lastStarted() {
        // Empties the start queue and returns its last entry, or null if nothing was started.
        Intent last = null;
        for (Intent i = next(); i != null; i = next()) last = i;
        return last;
    }

    @Test
    public void rowsOpenTheirScreensThroughTheBinderAndTheWallpaperDialog() {
        MainActivityNew activity = home();
        lastStarted();
        activity.findViewById(R.id.ivPro).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The pro icon opens PremiumActivity when the user has no purchase.
        assertEquals(PremiumActivity.class.getName(), next().getComponent().getClassName());
        activity.findViewById(R.id.ctl_change_pass).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.dorvetor.lockscreenpasscode.passcode.ActivityPasscodeOld", next().getComponent().getClassName());

        activity.findViewById(R.id.ctl_change_wallpaper).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.li_wallpaper).performClick();
        assertEquals(GalleryBackground.class.getName(), next().getComponent().getClassName());
        // The dialog's wallpaper item opens the gallery at once; pendingAction stays
        // INITIAL_STATE, so no start is left for the next resume.
        assertEquals(MainActivityNew.INITIAL_STATE, activity.pendingAction);
    }

    /**
     * Taps a view, drains the looper so the binder's listener runs, and returns the start it
     * caused.
     */
    private Intent tap(MainActivityNew activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return next();
    }

    @Test
    public void styleLanguagePolicyAndGalleryRowsOpenTheirScreens() {
        MainActivityNew activity = home();
        lastStarted();
        assertEquals(com.dorvetor.lockscreenpasscode.passcode.StyleLockActivity.class.getName(),
                tap(activity, R.id.ctl_show_screen_scan).getComponent().getClassName());
        assertEquals(com.dorvetor.lockscreenpasscode.language.LanguageActivity.class.getName(),
                tap(activity, R.id.ctl_change_language).getComponent().getClassName());
        // The policy row opens a URI with ACTION_VIEW rather than a screen in the app.
        assertEquals(Intent.ACTION_VIEW, tap(activity, R.id.ctl_policy).getAction());

        tap(activity, R.id.ctl_change_wallpaper);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.li_gallery).performClick();
        // Choosing the gallery item dismisses the dialog before the picker is shown.
        assertTrue(!dialog.isShowing());
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent picker = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The chooser wraps an ACTION_GET_CONTENT picker for any image type.
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        // Request code 1 is the one onActivityResult treats as the picker's answer.
        assertEquals(1, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void fingerprintRowTogglesWhenEnrolledElseOpensSecuritySettings() {
        // The shadow is pulled from the real FingerprintManager so the screen's own lookup sees
        // these settings.
        org.robolectric.shadows.ShadowFingerprintManager fingerprints = org.robolectric.shadow.api.Shadow.extract(
                app.getSystemService(android.hardware.fingerprint.FingerprintManager.class));
        // Feature, hardware and enrolment must all be present for the row to act as a toggle.
        shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_FINGERPRINT, true);
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setHasEnrolledFingerprints(true);
        MainActivityNew activity = home();
        lastStarted();
        tap(activity, R.id.ctl_enable_fingerprint);
        assertTrue(((Switch) activity.findViewById(R.id.switch_fingerprint)).isChecked());
        assertTrue(app.getSharedPreferences("MY_PREFS", 0).getBoolean("app_fingerprint_state", false));
        tap(activity, R.id.ctl_enable_fingerprint);
        assertTrue(!((Switch) activity.findViewById(R.id.switch_fingerprint)).isChecked());
        // Two taps turn the switch on and then off, and app_fingerprint_state in MY_PREFS follows
        // each time.
        assertTrue(!app.getSharedPreferences("MY_PREFS", 0).getBoolean("app_fingerprint_state", true));

        fingerprints.setHasEnrolledFingerprints(false);
        assertEquals(android.provider.Settings.ACTION_SECURITY_SETTINGS, tap(activity, R.id.ctl_enable_fingerprint).getAction());
        // With no fingerprint enrolled the row opens the system security settings for a result
        // with request code 11.
        assertEquals(11, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        // back from the security settings with a fingerprint enrolled: the fingerprint switch goes on
        fingerprints.setHasEnrolledFingerprints(true);
        // Simulates the return from those settings under request code 11.
        activity.onActivityResult(11, Activity.RESULT_OK, null);
        assertTrue(((Switch) activity.findViewById(R.id.switch_fingerprint)).isChecked());
        assertTrue(app.getSharedPreferences("MY_PREFS", 0).getBoolean("app_fingerprint_state", false));
    }

    @Test
    public void proRowCongratulatesAVipUser() throws Exception {
        // the library keeps the first application's view-model factory for the process
        java.lang.reflect.Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        // the purchase, as the billing flow records it when the home screen opens
        com.android.billingclient.api.BillingClient.markPurchased(app, unnamed.PremiumViewModel.PRODUCT_ID);
        // The newer MainActivity is opened so its billing flow reads that purchase.
        Robolectric.buildActivity(com.dorvetor.lockscreenpasscode.activity.MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivityNew activity = home();
        lastStarted();
        // For a VIP user the pro icon starts nothing and shows the congratulation toast instead.
        assertTrue(tap(activity, R.id.ivPro) == null);
        assertEquals(app.getString(R.string.text_congratulation_vip_member), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickedImageIsCroppedAndBecomesTheLockBackground() throws Exception {
        MainActivityNew activity = home();
        File picked = new File(app.getCacheDir(), "picked.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picked)) {
            // A 4 by 4 PNG is enough to pass through the crop screen.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // the image picker's answer (request 1)
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The picker's answer leads to UCropActivity; its output URI is where the cropped file
        // must appear.
        Intent crop = lastStarted();
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        Uri output = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        UCropActivity cropScreen = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        // its "Crop" button, below the preview
        ((android.view.ViewGroup) ((android.view.ViewGroup) cropScreen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        // The crop button wrote a non-empty file at the output path.
        assertTrue(new File(output.getPath()).length() > 0);
        // Passes the crop screen's own result code and intent back to the home screen, as the
        // system would.
        shadowOf(activity).receiveResult(crop, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
        // The cropped file's path becomes lock_wallpaper_path in MY_PREFS.
        assertEquals(output.getPath(), app.getSharedPreferences("MY_PREFS", 0).getString("lock_wallpaper_path", ""));
    }

    @Test
    public void backShowsTheRatePromptAndLaterLeavesTheApp() {
        MainActivityNew activity = home();
        activity.onBackPressed();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Back first shows the rate prompt instead of leaving.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnLate).performClick();
        // "Later" stores a non-zero pref_30_minute value in RATE_PREFS and the screen finishes.
        assertNotEquals(0L, app.getSharedPreferences("RATE_PREFS", 0).getLong("pref_30_minute", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backLeavesAtOnceOfflineOrOnceRatingWasDeclinedWithNoAd() {
        MainActivityNew activity = home();
        app.getSharedPreferences("RATE_PREFS", 0).edit().putBoolean("PREF_DONT_SHOW_RATE", true).commit();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Once PREF_DONT_SHOW_RATE is set, back finishes at once and no dialog is created.
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() == null);

        android.net.ConnectivityManager manager = app.getSystemService(android.net.ConnectivityManager.class);
        // No active network, with the rate preferences cleared: back again finishes without a
        // prompt.
        shadowOf(manager).setActiveNetworkInfo(null);
        app.getSharedPreferences("RATE_PREFS", 0).edit().clear().commit();
        activity = home();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() == null);
    }

    @Test
    public void downloadedUpdateOffersRestartAndAResetEventRecreatesTheScreen() {
        ActivityController<MainActivityNew> controller = Robolectric.buildActivity(MainActivityNew.class).setup();
        MainActivityNew activity = controller.get();
        // quanho gets a real update manager so the downloaded-state handler has one to use.
        activity.quanho = com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(app);
        // A hand-made install state reporting DOWNLOADED is sent straight to the screen's
        // listener.
        activity.lifecycleListener.onStateUpdate(new InstallState() {
            @Override public int installStatus() { return InstallStatus.DOWNLOADED; }
            @Override public long bytesDownloaded() { return 1; }
            @Override public long totalBytesToDownload() { return 1; }
            @Override public int installErrorCode() { return 0; }
            @Override public String packageName() { return app.getPackageName(); }
        });
        shadowOf(Looper.getMainLooper()).idle();
        View content = activity.findViewById(android.R.id.content);
        // The restart text appears somewhere under the content view, searched by findText.
        assertTrue(findText(content, app.getString(R.string.tv_restart)));

        EventBus.getDefault().postSticky(new ResetEvent(true));
        shadowOf(Looper.getMainLooper()).idle();
        // Any one of these shows a recreate: a new instance in the controller, a configuration
        // change in progress, or the old instance destroyed.
        assertTrue(controller.get() != activity || activity.isChangingConfigurations() || activity.isDestroyed());
        // The sticky ResetEvent left afterwards has reset false, so it no longer asks for a
        // recreate.
        assertTrue(!EventBus.getDefault().getStickyEvent(ResetEvent.class).reset);
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals the given string.
     */
    private static boolean findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (findText(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void galleryPagesTheBundledBackgroundsAndSetsOneAsTheLockBackground() {
        Robolectric.buildActivity(GalleryBackground.class).setup();
        Intent gallery = next();
        // GalleryBackground opens SimpleImageActivity straight away.
        assertEquals(SimpleImageActivity.class.getName(), gallery.getComponent().getClassName());
        Robolectric.buildActivity(com.dorvetor.lockscreenpasscode.gallery.MainActivity.class).setup();
        // The gallery package's MainActivity also opens SimpleImageActivity straight away.
        assertEquals(SimpleImageActivity.class.getName(), next().getComponent().getClassName());
        Activity pagerScreen = Robolectric.buildActivity(SimpleImageActivity.class, gallery).setup().get();
        ViewPager pager = pagerScreen.findViewById(R.id.pager);
        // The pager holds the three bundled backgrounds.
        assertEquals(3, pager.getAdapter().getCount());
        pagerScreen.findViewById(R.id.setwallpaper).performClick();
        String path = app.getSharedPreferences("MY_PREFS", 0).getString("lock_wallpaper_path", "");
        // Setting a background writes a non-empty file and stores its path as lock_wallpaper_path,
        // then shows the done toast.
        assertTrue(new File(path).length() > 0);
        assertEquals(app.getString(R.string.set_wallpaper_done), ShadowToast.getTextOfLatestToast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void gradientBorderShowsItsSelectedColoursAfterTheFirstDraw() {
        GradientBorderImageView view = new GradientBorderImageView(app);
        // The view is laid out by hand at 100 by 100, because it has no parent to measure it.
        view.layout(0, 0, 100, 100);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The pixel at (50, 2) lies on the top border, so its colour shows which border paint was
        // drawn.
        int before = bitmap.getPixel(50, 2);
        view.setBorderSelected(true);
        view.draw(new Canvas(bitmap));
        // After setBorderSelected(true) the next draw paints that border pixel in a different
        // colour.
        assertNotEquals(before, bitmap.getPixel(50, 2));
    }
}
