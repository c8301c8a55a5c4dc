/*
 * Exercises MainActivity's home screen as a user would: it builds the activity with controllers,
 * clicks its rows and reads what the screen starts, stores and shows. Helper methods set up the
 * device before opening the screen: network, the write-settings, overlay and phone permissions,
 * fingerprint hardware and enrollment, and the stored password and service flag in two preference
 * files. Two @Before methods reset process-wide state (SharedState, a synchronous WorkManager
 * delegate and the AndroidViewModelFactory singleton). Every controller opened through open() is
 * recorded so that @After can destroy it. Results are read from shadows (the next started activity
 * or service, the latest dialog or toast), from preference values and from the states of work
 * tagged "RESET_SERVICE".
 */
package com.dorvetor.lockscreenpasscode.activity;

import com.dorvetor.lockscreenpasscode.SharedState;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.hardware.fingerprint.FingerprintManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.SynchronousExecutor;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.android.billingclient.api.BillingClient;
import com.dorvetor.lockscreenpasscode.MainService;
import com.dorvetor.lockscreenpasscode.R;
import com.dorvetor.lockscreenpasscode.dialog.DialogGuidePermissionActivity;
import com.dorvetor.lockscreenpasscode.gallery.MyApplication;
import com.dorvetor.lockscreenpasscode.language.LanguageActivity;
import com.dorvetor.lockscreenpasscode.passcode.ActivityCreatePasscode;
import com.dorvetor.lockscreenpasscode.passcode.ActivityPasscodeOld;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.InstallStatus;
import com.gun0912.tedpermission.TedPermissionActivity;
import com.gun0912.tedpermission.provider.TedPermissionProvider;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityHomeBinding;
import unnamed.AdsManager;
import unnamed.PremiumViewModel;
import unnamed.RatePreferences;
import com.google.firebase.firestore.FirebaseFirestore;
import java.util.Collections;

/** The home screen, used as a user would. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * The two preference files are the ones the home screen reads: "MY_PREFS" holds the password
     * and fingerprint flag, the other holds service_enabled.
     */
    final Application app = RuntimeEnvironment.getApplication();
    final SharedPreferences myPrefs = app.getSharedPreferences("MY_PREFS", 0);
    final SharedPreferences servicePrefs = app.getSharedPreferences("com.securesolution.app.lockscreen_preferences", 0);

    @Before
    public void setUp() throws Exception {
        // Run first, so bus subscribers, the click flag and ads readiness from an earlier test
        // cannot change what this screen does.
        SharedState.reset();
        // a fresh WorkManager running on the calling thread (as work-testing would make it)
        Configuration config = new Configuration.Builder().setExecutor(new SynchronousExecutor())
                .setTaskExecutor(new SynchronousExecutor()).build();
        // setDelegate replaces the instance that WorkManager.getInstance returns, and the
        // synchronous executors make enqueue and cancel take effect before a click returns, so
        // resetWork() sees only this test's work.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, config, new WorkManagerTaskExecutor(config.getTaskExecutor()), true));
        // Every test starts online with all three permissions granted; tests that need less narrow
        // this afterwards.
        network(true);
        permissions(true, true, true);
    }

    @Before
    public void freshViewModelFactory() throws Exception {
        // the library keeps the first application's factory for the process; each test here has its own application
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
    }

    void network(boolean on) {
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        // on=true sets the Wi-Fi network info as active; false clears it, so the screen sees no
        // connection.
        shadowOf(manager).setActiveNetworkInfo(on ? manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) : null);
    }

    void permissions(boolean writeSettings, boolean overlay, boolean phone) {
        // Write-settings access is read through app-ops for this uid and package, and MODE_ERRORED
        // makes it count as denied.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(),
                app.getPackageName(), writeSettings ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
        ShadowSettings.setCanDrawOverlays(overlay);
        // Phone state is a runtime permission, granted or denied on the shadow application.
        if (phone) shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE");
        else shadowOf(app).denyPermissions("android.permission.READ_PHONE_STATE");
    }

    void fingerprint(boolean hardware, boolean enrolled) {
        // The package feature and the manager's shadow are set together so both kinds of check
        // agree; with no hardware the fingerprint row is hidden.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, hardware);
        ShadowFingerprintManager shadow = Shadow.extract(app.getSystemService(FingerprintManager.class));
        shadow.setIsHardwareDetected(hardware);
        shadow.setHasEnrolledFingerprints(enrolled);
    }

    void lock(String password, boolean enabled) {
        // commit() writes synchronously, so both values are in place before the next open or
        // click.
        myPrefs.edit().putString("password", password).commit();
        servicePrefs.edit().putBoolean("service_enabled", enabled).commit();
    }

    static final List<ActivityController<MainActivity>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        // destroyed screens leave the (process-wide) event bus
        for (ActivityController<MainActivity> controller : opened) controller.pause().stop().destroy();
        // Cleared so that the next test does not destroy these screens a second time.
        opened.clear();
    }

    MainActivity open(Intent intent) {
        // setup() runs create, start and resume, and the idle runs whatever those steps posted
        // before any check is made.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        opened.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    MainActivity open() {
        return open(new Intent(app, MainActivity.class));
    }

    static ActivityHomeBinding home(MainActivity activity) {
        // The activity keeps its binding as a general type; the cast gives access to the home
        // layout's views.
        return (ActivityHomeBinding) activity.binding;
    }

    static String nextScreen(MainActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Intents with no component, such as settings pages or ACTION_VIEW, are reported by their
        // action; the result is null once the queue is empty.
        return next == null ? null : next.getComponent() != null ? next.getComponent().getClassName() : next.getAction();
    }

    /** A second tap on the same row counts only after the safe-click pause. */
    static void tapAgainLater() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Every screen started since the last look. */
    static List<String> started(MainActivity activity) {
        List<String> screens = new ArrayList<>();
        // Drains the shadow's queue, so a later nextScreen or started call sees only starts that
        // come after this one.
        for (String next; (next = nextScreen(activity)) != null; ) screens.add(next);
        return screens;
    }

    List<WorkInfo.State> resetWork() throws Exception {
        List<WorkInfo.State> states = new ArrayList<>();
        // get() would block, but with the synchronous executors the result is already complete.
        for (WorkInfo info : WorkManager.getInstance(app).getWorkInfosByTag("RESET_SERVICE").get()) states.add(info.getState());
        return states;
    }

    static TextView findText(View view, String text) {
        // contentEquals compares the text as a CharSequence, so styled text such as a Snackbar's
        // still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        // Depth-first search that returns the first match found.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void openShowsSavedStateStartsTheLockHandlesExtrasAndAddsTheUninstallShortcut() throws Exception {
        lock("1234", true);
        // No fingerprint hardware, so the fingerprint row is expected to be GONE.
        fingerprint(false, false);
        Bundle request = new Bundle();
        request.putBoolean("REQUEST_CODE_CHANGE_WALLPAPER", true);
        // The request bundle under KEY_BUNDLE makes the screen open the wallpapers as soon as it
        // opens.
        MainActivity activity = open(new Intent(app, MainActivity.class).putExtra("KEY_BUNDLE", request));

        assertTrue(home(activity).switchLock.isChecked());
        assertEquals(View.GONE, home(activity).ctlEnableFingerprint.getVisibility());
        // An enabled lock with a password starts MainService and enqueues a single RESET_SERVICE
        // work.
        assertEquals(MainService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(List.of(WorkInfo.State.ENQUEUED), resetWork());
        assertEquals(WallpaperActivity.class.getName(), nextScreen(activity));
        // The handled request key is removed from the intent's bundle so it does not fire again.
        assertFalse(activity.getIntent().getBundleExtra("KEY_BUNDLE").containsKey("REQUEST_CODE_CHANGE_WALLPAPER"));
        ShortcutInfo shortcut = app.getSystemService(ShortcutManager.class).getDynamicShortcuts().get(0);
        assertEquals("id_uninstall", shortcut.getId());
        assertEquals(ActivityUninstallFirst.class.getName(), shortcut.getIntent().getComponent().getClassName());

        // a new intent asking for the passcode opens the passcode screen
        Bundle pass = new Bundle();
        pass.putBoolean("REQUEST_CODE_CHANGE_PASS", true);
        // onNewIntent is called directly, standing for a second launch while the screen is open.
        activity.onNewIntent(new Intent(app, MainActivity.class).putExtra("KEY_BUNDLE", pass));
        assertEquals(ActivityPasscodeOld.class.getName(), nextScreen(activity));
    }

    @Test
    public void withoutPasswordTheLockIsOffAndStoppedWhateverTheFlag() {
        // An empty password overrides service_enabled=true: the switch is off, the flag is
        // rewritten false and the service is stopped.
        lock("", true);
        fingerprint(true, true);
        MainActivity activity = open();
        assertFalse(home(activity).switchLock.isChecked());
        // The default of true means that a missing key would fail this check, so the flag must
        // have been written false.
        assertFalse(servicePrefs.getBoolean("service_enabled", true));
        assertEquals(MainService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(View.VISIBLE, home(activity).ctlEnableFingerprint.getVisibility());
    }

    @Test
    public void lockRowTurnsTheLockOffAndOnOrAsksForAPasscode() throws Exception {
        lock("1234", true);
        MainActivity activity = open();
        // The first tap on an enabled lock turns it off, rewrites the flag and cancels the reset
        // work.
        home(activity).ctlEnableLock.performClick();
        assertFalse(home(activity).switchLock.isChecked());
        assertFalse(servicePrefs.getBoolean("service_enabled", true));
        assertEquals(List.of(WorkInfo.State.CANCELLED), resetWork());

        // The second tap turns it back on, because a password is still stored.
        home(activity).ctlEnableLock.performClick();
        assertTrue(home(activity).switchLock.isChecked());
        assertTrue(servicePrefs.getBoolean("service_enabled", false));

        // The third tap turns the lock off; after the password is cleared, the fourth tap opens
        // passcode creation and the switch stays off.
        home(activity).ctlEnableLock.performClick();
        myPrefs.edit().putString("password", "").commit();
        home(activity).ctlEnableLock.performClick();
        assertEquals(ActivityCreatePasscode.class.getName(), nextScreen(activity));
        assertFalse(home(activity).switchLock.isChecked());
    }

    @Test
    public void fingerprintRowTogglesWhenEnrolledElseOpensSecuritySettings() {
        fingerprint(true, true);
        MainActivity activity = open();
        // Enrolled fingerprints: each tap flips the switch and the stored app_fingerprint_state.
        home(activity).ctlEnableFingerprint.performClick();
        assertTrue(home(activity).switchFingerprint.isChecked());
        assertTrue(myPrefs.getBoolean("app_fingerprint_state", false));
        home(activity).ctlEnableFingerprint.performClick();
        assertFalse(myPrefs.getBoolean("app_fingerprint_state", true));

        // Enrollment is removed while the screen is open, so the next tap opens security settings
        // and the stored flag stays false.
        fingerprint(true, false);
        home(activity).ctlEnableFingerprint.performClick();
        assertEquals(Settings.ACTION_SECURITY_SETTINGS, nextScreen(activity));
        assertFalse(myPrefs.getBoolean("app_fingerprint_state", true));
    }

    @Test
    public void changePasscodeAsksForTheFirstMissingPermissionThenOpensThePasscodeScreen() {
        lock("1234", false);
        // All three permissions are denied, and the first one asked for is write settings.
        permissions(false, false, false);
        MainActivity activity = open();
        home(activity).ctlChangePass.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.tv_permission_setting), ((TextView) dialog.findViewById(R.id.tvDialogTitle)).getText().toString());
        // The banner is hidden while the permission dialog is showing.
        assertEquals(View.GONE, home(activity).adView.getVisibility());
        dialog.findViewById(R.id.btnDialogAllow).performClick();
        // the settings page (for its result) with the guide sheet over it
        assertEquals(DialogGuidePermissionActivity.class.getName(), nextScreen(activity));
        // The second queued start is the settings page itself; it is kept so it can be handed back
        // as a result.
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        // back from the settings page with the permission: the next one (overlay) is asked for
        permissions(true, false, false);
        // Returns the settings page's result to the screen, which checks again and now asks for
        // the overlay permission.
        shadowOf(activity).receiveResult(settings, 0, null);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.tv_permission_overlay), ((TextView) dialog.findViewById(R.id.tvDialogTitle)).getText().toString());
        // Cancel closes the dialog, shows the banner again and clears permissionDialogShowing.
        dialog.findViewById(R.id.btnDialogCancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, home(activity).adView.getVisibility());
        assertFalse(activity.permissionDialogShowing);

        // the phone state is asked for through TedPermission (its start-up provider, as the system would run it)
        Robolectric.setupContentProvider(TedPermissionProvider.class);
        // Overlay is now granted but phone state is not, so the next tap reaches the phone
        // permission step.
        permissions(true, true, false);
        // The row was already tapped, so the looper must move past the safe-click pause before
        // another tap counts.
        tapAgainLater();
        home(activity).ctlChangePass.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogAllow).performClick();
        // contains is used because other starts may be queued alongside TedPermission's.
        assertTrue(started(activity).contains(TedPermissionActivity.class.getName()));

        permissions(true, true, true);
        tapAgainLater();
        home(activity).ctlChangePass.performClick();
        // With everything granted, the passcode screen is the only start.
        assertEquals(List.of(ActivityPasscodeOld.class.getName()), started(activity));
    }

    @Test
    public void languageWallpaperPolicyAndProRows() {
        MainActivity activity = open();
        home(activity).ctlChangeLanguage.performClick();
        assertEquals(LanguageActivity.class.getName(), nextScreen(activity));
        home(activity).ctlPolicy.performClick();
        // The policy row starts an ACTION_VIEW intent with no component, so nextScreen reports its
        // action.
        assertEquals(Intent.ACTION_VIEW, nextScreen(activity));
        home(activity).ivPro.performClick();
        assertEquals(PremiumActivity.class.getName(), nextScreen(activity));
        // Offline, the wallpaper row starts nothing and shows the no-network alert instead; the
        // online case is the next test.
        network(false);
        home(activity).ctlChangeWallpaper.performClick();
        assertNull(nextScreen(activity));
        assertEquals(app.getString(R.string.tv_no_network), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void wallpaperRowOpensTheWallpapersWithANetwork() {
        MainActivity activity = open();
        home(activity).ctlChangeWallpaper.performClick();
        assertEquals(WallpaperActivity.class.getName(), nextScreen(activity));
    }

    @Test
    public void proRowCongratulatesAPremiumUser() {
        // The premium product is marked purchased before the screen opens, so the screen loads it
        // as a premium user.
        BillingClient.markPurchased(app, PremiumViewModel.PRODUCT_ID);
        MainActivity activity = open();
        home(activity).ivPro.performClick();
        assertEquals(app.getString(R.string.text_congratulation_vip_member), ShadowToast.getTextOfLatestToast());
        // A premium user gets the toast, and no premium screen is started.
        assertNull(nextScreen(activity));
    }

    @Test
    public void backAsksForARatingThenOffersTheExitDialogElseLeaves() {
        MainActivity activity = open();
        // The first back press shows the rate dialog, and "Later" both closes it and finishes the
        // screen.
        activity.getOnBackPressedDispatcher().onBackPressed();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        rate.findViewById(R.id.btnLate).performClick();
        assertFalse(rate.isShowing());
        assertTrue(activity.isFinishing());

        // asked a moment ago, ads on: the exit dialog; No stays, Back key leaves
        AdsManager.Holder.INSTANCE.init(app);
        shadowOf(Looper.getMainLooper()).idle();
        // The preferences still hold the rating asked a moment ago, so back goes to the exit
        // dialog this time.
        activity = open();
        activity.getOnBackPressedDispatcher().onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertNotNull(exit.findViewById(R.id.native_ads));
        // The banner is hidden while the exit dialog is showing and comes back after No.
        assertEquals(View.GONE, home(activity).adView.getVisibility());
        exit.findViewById(R.id.tvNo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exit.isShowing());
        assertEquals(View.VISIBLE, home(activity).adView.getVisibility());
        assertFalse(activity.isFinishing());
        activity.getOnBackPressedDispatcher().onBackPressed();
        exit = ShadowDialog.getLatestDialog();
        // A Back key-up sent to the exit dialog finishes the screen.
        exit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());

        // Offline, the back press finishes the screen directly.
        network(false);
        activity = open();
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerWithNoAdLeavesTheHomeStripEmptyAndHidden() {
        MainActivity activity = open();
        assertEquals(0, home(activity).adView.getChildCount());
        assertEquals(View.GONE, home(activity).adView.getVisibility());
    }

    @Test
    public void exitDialogWithNoNativeAdHidesItsFrameAndYesLeaves() {
        // Setting PREF_DONT_SHOW_RATE skips the rate dialog, so back leads straight to the exit
        // dialog.
        RatePreferences.getInstance(app).prefs.edit().putBoolean("PREF_DONT_SHOW_RATE", true).commit();
        AdsManager.Holder.INSTANCE.init(app);
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity activity = open();
        activity.getOnBackPressedDispatcher().onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        // With no native ad loaded, the dialog's ad frame is GONE.
        assertEquals(View.GONE, exit.findViewById(R.id.native_ads).getVisibility());
        exit.findViewById(R.id.tvYes).performClick();
        assertFalse(exit.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void openHandsTheStoredCountDocumentToItsListener() {
        // The document is written before the screen opens; its listener copies the value into
        // MY_PREFS, and -1 marks a value that never arrived.
        FirebaseFirestore.getInstance().collection("databaseCount").document("count").set(Collections.singletonMap("count", 42L));
        open();
        assertEquals(42L, myPrefs.getLong("count", -1));
    }

    @Test
    public void rateNoIsNeverAskedAgain() {
        MainActivity activity = open();
        activity.getOnBackPressedDispatcher().onBackPressed();
        // "No" on the rate dialog finishes the screen, and the next screen's back press finishes
        // without asking again.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnNo).performClick();
        assertTrue(activity.isFinishing());
        activity = open();
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resumeFollowsTheStoredFlagsAndClearsAnUnenrolledFingerprint() {
        lock("1234", true);
        fingerprint(true, true);
        myPrefs.edit().putBoolean("app_fingerprint_state", true).commit();
        // Built directly rather than through open() so the controller can drive later lifecycle
        // steps; it is still recorded for @After.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(controller);
        MainActivity activity = controller.get();
        assertTrue(home(activity).switchFingerprint.isChecked());
        // The flags change while the screen is stopped, and restart/resume must read them again:
        // the service flag clears the lock switch, and the lost enrollment clears both the switch
        // and the stored flag.
        controller.pause().stop();
        servicePrefs.edit().putBoolean("service_enabled", false).commit();
        fingerprint(true, false);
        controller.restart().resume();
        assertFalse(home(activity).switchLock.isChecked());
        assertFalse(home(activity).switchFingerprint.isChecked());
        assertFalse(myPrefs.getBoolean("app_fingerprint_state", true));
    }

    @Test
    public void returnFromTheSettingsPageItOpenedAsksNoPasscodeButAPlainReturnDoes() throws Exception {
        // The process lifecycle is started so that MyApplication sees the app go to background and
        // come back, the path that leads to UnlockSelfActivity.
        SharedState.startProcessLifecycle(app);
        lock("1234", true);
        permissions(false, false, false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(controller);
        MainActivity activity = controller.get();
        // Write settings is denied, so the tap and Allow open the settings page from this screen.
        home(activity).ctlChangePass.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogAllow).performClick();
        assertTrue(started(activity).contains(Settings.ACTION_MANAGE_WRITE_SETTINGS));
        // Two stop/restart cycles with a second between them: the first counts as the return from
        // the settings page and starts no gate, the second is a plain return and starts
        // UnlockSelfActivity.
        for (int i = 0; i < 2; i++) {
            controller.pause().stop();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            controller.restart().resume();
            assertEquals(i == 1, started(activity).contains(UnlockSelfActivity.class.getName()));
        }
    }

    @Test
    public void downloadedUpdateShowsTheRestartSnackbar() {
        MainActivity activity = open();
        // Calls the listener directly with a DOWNLOADED state (1 of 1 bytes, no error) for the
        // app's own package.
        activity.appUpdateListener.onStateUpdate(new InstallState() {
            @Override public long bytesDownloaded() { return 1; }
            @Override public int installErrorCode() { return 0; }
            @Override public int installStatus() { return InstallStatus.DOWNLOADED; }
            @Override public String packageName() { return app.getPackageName(); }
            @Override public long totalBytesToDownload() { return 1; }
        });
        shadowOf(Looper.getMainLooper()).idle();
        View content = activity.findViewById(android.R.id.content);
        // The Snackbar is added to the window's view tree, so the search starts from the root
        // view, not from the content view.
        assertNotNull(findText(content.getRootView(), app.getString(R.string.tv_update_app_completed)));
        assertNotNull(findText(content.getRootView(), app.getString(R.string.tv_restart)));
    }

    @Test
    public void resetActivityEventClearsTheRequestsAndRecreates() {
        Bundle request = new Bundle();
        // Only the presence of KEY_BUNDLE matters here; after RESET_ACTIVITY the whole extra is
        // gone.
        request.putBoolean("REQUEST_CODE_CHANGE_PASS", false);
        MainActivity activity = open(new Intent(app, MainActivity.class).putExtra("KEY_BUNDLE", request));
        // The screen handles the event on the main thread once the looper is idled.
        EventBus.getDefault().post("RESET_ACTIVITY");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getIntent().getBundleExtra("KEY_BUNDLE"));
        // a sticky one is handled once: the recreated screen does not receive it again
        EventBus.getDefault().postSticky("RESET_ACTIVITY");
        shadowOf(Looper.getMainLooper()).idle();
        // The sticky event has been removed after it was handled, so none remains for a later
        // subscriber.
        assertNull(EventBus.getDefault().getStickyEvent(String.class));
    }
}
