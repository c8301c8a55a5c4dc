/*
 * Tests MainPreferenceActivity end to end. Each test seeds the two preference files it reads and
 * starts the screen with start or open. It then taps list rows through click and inspects the
 * resulting activities, services, permission requests, broadcasts, toasts and preference values.
 * start runs the screen to resumed and drains the main looper; open also drops the screens started
 * on create, so later checks see only what a tap starts. ActivityController.pause().resume()
 * mimics returning from another screen, which is how tests see the screen re-read the files or
 * finish. Two tests set the private randomChoice field to choose which screen back opens.
 */
package com.dorvetor.lockscreenpasscode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.provider.Settings;
import android.widget.ListView;

import com.dorvetor.lockscreenpasscode.gallery.GalleryBackground;
import com.dorvetor.lockscreenpasscode.passcode.ActivityPassCodeChange;
import com.dorvetor.lockscreenpasscode.passcode.ActivityPassCodeNew;
import com.rate.lib.RateDialogActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

/** The settings screen, started by intent as HomeActivity does. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    /**
     * The test application; both preference files below belong to it.
     */
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * File holding the password, the saved screen-off timeout and the moreapp_exit flag.
     */
    final SharedPreferences myPrefs = app.getSharedPreferences("MY_PREFS", 0);
    /**
     * File holding settings keys such as service_enabled, typelock, uninstall, app_version and
     * recent_open_banner.
     */
    final SharedPreferences settings = app.getSharedPreferences("com.securesolution.app.lockscreen_preferences", 0);

    @Before
    public void grantSpecialAccess() {
        // Overlay access is granted for every test so the screen skips the overlay settings
        // request; the first test turns it off to see that request.
        ShadowSettings.setCanDrawOverlays(true);
    }

    static ActivityController<MainPreferenceActivity> start(Intent intent) {
        ActivityController<MainPreferenceActivity> controller =
                Robolectric.buildActivity(MainPreferenceActivity.class, intent).setup();
        // Drains tasks the screen posted while creating, so checks see their effects.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** Started and settled, with the screens it opened on create cleared. */
    static MainPreferenceActivity open() {
        MainPreferenceActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), MainPreferenceActivity.class)).get();
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    /** Taps the list row of the preference with this key, as the user does. */
    static void click(MainPreferenceActivity activity, String key) {
        // Walks the adapter rows rather than the preferences, so a key that is not shown as a row
        // fails here instead of being clicked.
        ListView list = activity.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof Preference && key.equals(((Preference) item).getKey())) {
                // A null view, with position and id both i, is enough for the list to dispatch the
                // click to that preference.
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no row " + key);
    }

    void grantPhonePermissions() {
        // Without these four permissions, tapping the service box asks for them instead of
        // starting the service.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.PROCESS_OUTGOING_CALLS,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next.getComponent() != null ? next.getComponent().getClassName() : next.getAction() + " " + next.getData();
    }

    @Test
    public void openAsksPermissionsAndAccessAndWritesTheSettings() {
        // Overlay access is off, so the screen has to send the user to the overlay settings.
        ShadowSettings.setCanDrawOverlays(false);
        // The screen must copy versionCode 7 into app_version.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 7;
        Settings.System.putInt(app.getContentResolver(), "screen_off_timeout", 30000);
        // Old values the screen must overwrite: typelock becomes "2" and incomming_state becomes
        // false.
        settings.edit().putString("typelock", "1").putBoolean("incomming_state", true).commit();

        MainPreferenceActivity activity = start(new Intent(app, MainPreferenceActivity.class)).get();

        // Seven rows when no admin is active, and no disableAdmin entry.
        assertEquals(7, activity.getListView().getAdapter().getCount());
        assertNull(activity.findPreference("disableAdmin"));
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Request code 3 marks the phone permission request; 1 marks the overlay request.
        assertEquals(3, asked.requestCode);
        assertEquals(Manifest.permission.READ_PHONE_STATE, asked.requestedPermissions[0]);
        ShadowActivity.IntentForResult overlay = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.getAction());
        assertEquals(1, overlay.requestCode);
        // A first open shows no ad.
        assertFalse(activity.adManager.shouldShowAd());
        // No password: the service box is off and the service stopped.
        assertFalse(((CheckBoxPreference) activity.findPreference("service_enabled")).isChecked());
        assertEquals(MainService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // The system screen-off timeout is copied into MY_PREFS.
        assertEquals(30000, myPrefs.getInt("current_setting_screen_off", 0));
        assertEquals("2", settings.getString("typelock", ""));
        assertFalse(settings.getBoolean("incomming_state", true));
        assertEquals(7, settings.getInt("app_version", 0));
    }

    @Test
    public void openWithPasswordAndSavedFlagStartsServiceAndAdminEntryRemovesAdmin() {
        // A saved password plus the saved service flag make the screen start the service on open;
        // the active admin makes the disableAdmin row appear.
        myPrefs.edit().putString("password", "1234").commit();
        settings.edit().putBoolean("service_enabled", true).commit();
        ComponentName admin = new ComponentName(app, DemoDeviceAdminReceiver.class);
        DevicePolicyManager dpm = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
        shadowOf(dpm).setActiveAdmin(admin);

        grantPhonePermissions();
        MainPreferenceActivity activity = open();

        assertTrue(((CheckBoxPreference) activity.findPreference("service_enabled")).isChecked());
        assertEquals(MainService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        click(activity, "disableAdmin");
        assertFalse(dpm.isAdminActive(admin));
        // Removing the admin also records uninstall true in the settings file.
        assertTrue(settings.getBoolean("uninstall", false));
    }

    @Test
    public void serviceBoxStartsAndStopsTheServiceWithAPassword() {
        grantPhonePermissions();
        myPrefs.edit().putString("password", "1234").commit();
        MainPreferenceActivity activity = open();

        click(activity, "service_enabled");
        assertTrue(settings.getBoolean("service_enabled", false));
        assertEquals(MainService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Clears the start from the first tap, so only the stop from the second tap is checked.
        shadowOf(app).clearStartedServices();
        click(activity, "service_enabled");
        assertFalse(settings.getBoolean("service_enabled", true));
        assertEquals(MainService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void serviceBoxWithoutPasswordOpensNewPasscodeAndTicksOnReturn() {
        grantPhonePermissions();
        // an empty password as read back from the file, not the literal default
        myPrefs.edit().putString("password", new String("")).commit();
        ActivityController<MainPreferenceActivity> controller = start(new Intent(app, MainPreferenceActivity.class));
        MainPreferenceActivity activity = controller.get();
        shadowOf(activity).clearNextStartedActivities();

        click(activity, "service_enabled");
        assertEquals(ActivityPassCodeNew.class.getName(), nextStarted(activity));
        // The flag stays off until the new-passcode screen has saved a password.
        assertFalse(settings.getBoolean("service_enabled", false));

        // The new-passcode screen saves a password and turns the service on in the settings file.
        myPrefs.edit().putString("password", "1234").commit();
        settings.edit().putBoolean("service_enabled", true).commit();
        // Pausing and resuming mimics returning from the new-passcode screen, and the box is read
        // back from the file on resume.
        controller.pause().resume();
        assertTrue(((CheckBoxPreference) activity.findPreference("service_enabled")).isChecked());
    }

    @Test
    public void serviceBoxWithoutPhonePermissionsAsksAndUnticks() {
        myPrefs.edit().putString("password", "1234").commit();
        MainPreferenceActivity activity = open();

        click(activity, "service_enabled");

        // Without phone permissions the tap asks for them with request code 3, unticks the box and
        // starts no service.
        assertEquals(3, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertFalse(((CheckBoxPreference) activity.findPreference("service_enabled")).isChecked());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void rowsOpenTheirScreensWithoutAnAd() {
        // A password makes the change-passcode row open ActivityPassCodeChange; the next test
        // shows that without one it opens ActivityPassCodeNew.
        myPrefs.edit().putString("password", "1234").commit();
        MainPreferenceActivity activity = open();

        click(activity, "button");
        assertEquals(ActivityPassCodeChange.class.getName(), nextStarted(activity));
        click(activity, "background");
        assertEquals(GalleryBackground.class.getName(), nextStarted(activity));
        click(activity, "moreapp");
        assertEquals(MoreAppActivity.class.getName(), nextStarted(activity));
        click(activity, "moreapp_2");
        // The store and policy rows start VIEW intents with no component, so nextStarted compares
        // action and data.
        assertEquals(Intent.ACTION_VIEW + " market://search?q=pub:\"Sample Developer\"", nextStarted(activity));
        click(activity, "privacy_policy");
        assertEquals(Intent.ACTION_VIEW + " http://policy.example/policy", nextStarted(activity));
    }

    @Test
    public void changePasscodeRowWithoutAPasscodeOpensTheNewPasscodeScreen() {
        MainPreferenceActivity activity = open();
        click(activity, "button");
        assertEquals(ActivityPassCodeNew.class.getName(), nextStarted(activity));
        // Without a passcode, the settings screen also finishes as it opens the new-passcode
        // screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void devicePictureIsSavedAsTheWallpaper() throws Exception {
        MainPreferenceActivity activity = open();
        click(activity, "devicebackground");
        // The device picture row opens a chooser for a result, with request code 1.
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        assertEquals(1, chooser.requestCode);

        File picked = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A real 40x60 PNG, so the picture can be decoded and saved again.
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers the picked file as the chooser result with RESULT_OK.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // The copy goes to a fixed folder on external storage, and its path is stored under
        // deviceimagebackground in the default preferences.
        String saved = Environment.getExternalStorageDirectory().getAbsolutePath() + "/dorvetor_keypad_wallpaper/gallery.png";
        assertTrue(new File(saved).length() > 0);
        assertEquals(saved, android.preference.PreferenceManager.getDefaultSharedPreferences(app).getString("deviceimagebackground", ""));
        assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adminOnAndOffAddAndRemoveTheScreenOffShortcut() {
        // Enabling admin makes the receiver start an activity; running the settings screen with
        // that intent is what sends the shortcut broadcast.
        new DemoDeviceAdminReceiver().onReceive(app, new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED));
        start(shadowOf(app).getNextStartedActivity());
        Intent added = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", added.getAction());
        assertEquals("Screen Off", added.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        // The shortcut target is the same turn_off intent that ScreenOffShortcutTest launches.
        Intent target = added.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals(HomeActivity.class.getName(), target.getComponent().getClassName());
        assertEquals("turn_off", target.getStringExtra("turn_off"));

        // Cleared so that get(0) below is the uninstall broadcast and not the earlier install.
        shadowOf(app).clearBroadcastIntents();
        new DemoDeviceAdminReceiver().onReceive(app, new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_DISABLED));
        start(shadowOf(app).getNextStartedActivity());
        assertEquals("com.android.launcher.action.UNINSTALL_SHORTCUT", shadowOf(app).getBroadcastIntents().get(0).getAction());
        assertEquals("Device admin disabled", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backOpensFeedbackThenClosesOnceRated() {
        ActivityController<MainPreferenceActivity> controller = start(new Intent(app, MainPreferenceActivity.class));
        MainPreferenceActivity activity = controller.get();
        shadowOf(activity).clearNextStartedActivities();
        // randomChoice picks where back goes; 1 opens the rating screen.
        ReflectionHelpers.setField(activity, "randomChoice", 1);

        activity.onBackPressed();
        assertEquals(RateDialogActivity.class.getName(), nextStarted(activity));
        // While rating is not done, returning keeps the settings screen open.
        controller.pause().resume();
        assertFalse(activity.isFinishing());

        // Once the rate library records rating done, the next return closes the screen.
        app.getSharedPreferences(RateDialogActivity.PREFS_NAME, 0).edit().putBoolean(RateDialogActivity.KEY_RATING_DONE, true).commit();
        controller.pause().resume();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOtherwiseOpensMoreAppsWhoseOkClosesTheSettingsOnce() {
        ActivityController<MainPreferenceActivity> controller = start(new Intent(app, MainPreferenceActivity.class));
        MainPreferenceActivity activity = controller.get();
        shadowOf(activity).clearNextStartedActivities();
        // 0 sends back to the more-apps screen instead.
        ReflectionHelpers.setField(activity, "randomChoice", 0);
        activity.onBackPressed();
        Intent moreApps = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoreAppActivity.class.getName(), moreApps.getComponent().getClassName());
        assertFalse(activity.isFinishing());

        controller.pause();
        // Runs the more-apps screen from the very intent back started, and taps OK while the
        // settings screen is paused.
        Robolectric.buildActivity(MoreAppActivity.class, moreApps).setup().get().findViewById(R.id.btn_ok).performClick();
        controller.resume();
        assertTrue(activity.isFinishing());
        // Read with true as its default, so the key must exist and be false after the close.
        assertFalse(myPrefs.getBoolean("moreapp_exit", true));
    }

    @Test
    public void resumeClosesAfterARecentBanner() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        // Seconds since the start of the current 12-hour half, because HOUR runs 0 to 11; e.g.
        // 3:00:00 gives 10800.
        int now = c.get(java.util.Calendar.HOUR) * 3600 + c.get(java.util.Calendar.MINUTE) * 60 + c.get(java.util.Calendar.SECOND);
        // a banner from the previous half-day, hours ago, is not recent across the 12-hour wrap
        settings.edit().putInt("recent_open_banner", now + 600).commit();
        assertFalse(start(new Intent(app, MainPreferenceActivity.class)).get().isFinishing());
        // A minute ago, kept at least 1, counts as recent, so the screen closes on resume.
        settings.edit().putInt("recent_open_banner", Math.max(1, now - 60)).commit();
        MainPreferenceActivity second = start(new Intent(app, MainPreferenceActivity.class)).get();
        assertTrue(second.isFinishing());
        // Worked example at now 10800: 10740 is stored before opening, and afterwards the stored
        // value must be below 9100, more than 1700 s back.
        assertTrue(settings.getInt("recent_open_banner", 0) < now - 1700);
    }
}
