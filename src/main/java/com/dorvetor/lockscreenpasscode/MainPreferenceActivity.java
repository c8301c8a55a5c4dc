/*
 * Shows the app's settings screen from preference XML, adding a second XML only while device admin
 * is active, and hands this activity to the click listeners set on its preferences. On create it
 * asks for runtime permissions, overlay access and write-settings access, loads a full-screen ad,
 * brings the service checkbox in line with the stored password and service flag, saves the
 * screen-off timeout and the app version, and adds or removes the "Screen Off" launcher shortcut
 * when the intent asks for it. The service flag lives in the settings preferences file and the
 * password in the main preferences file. enableService and disableService write that flag and
 * start or stop MainService. A picked image comes back through onActivityResult with request code
 * 1. onResume can close the screen after a back-press exit, a recent banner open or a pending
 * more-app exit flag.
 */
package com.dorvetor.lockscreenpasscode;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.PermissionChecker;

import com.dorvetor.lockscreenpasscode.passcode.UnlockPassCodeActivity;
import com.google.android.gms.ads.AdRequest;
import com.rate.lib.RateDialogActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Random;

import unnamed.AdEventListener;
import unnamed.AdManager;
import unnamed.AdminDeactivateClickListener;
import unnamed.AppPreferences;
import unnamed.BackgroundPickClickListener;
import unnamed.BitmapLoader;
import unnamed.FeedbackHelper;
import unnamed.FullScreenAdListener;
import unnamed.MoreAppClickListener;
import unnamed.PasswordChangeClickListener;
import unnamed.PermissionRequester;
import unnamed.PicturePickClickListener;
import unnamed.PrivacyPolicyClickListener;
import unnamed.SecondMoreAppClickListener;
import unnamed.ServiceToggleListener;

@SuppressLint("NewApi")
public class MainPreferenceActivity extends PreferenceActivity {
    int counter = 0;

    /**
     * Name of the preferences file holding the password, the saved screen-off timeout and the lock
     * wallpaper path; MainService opens the same name.
     */
    public  static String prefsFileName = "MY_PREFS";
    /**
     * Name of the settings file holding service_enabled, typelock, incomming_state, app_version
     * and recent_open_banner; MainService and its receiver open the same name.
     */
    public  static String settingsPrefsName = "com.securesolution.app.lockscreen_preferences";
    private SharedPreferences mainPrefs;
    private SharedPreferences settingsPrefs;
    /**
     * Set to this in onCreate; onBackPressed and onResume dereference it, so they rely on onCreate
     * having run first.
     */
    public Context context;

    /**
     * Set when the back press shows the feedback form. From then on each onResume checks whether
     * rating is done before finishing.
     */
    private boolean backPressedExit = false;
    private DevicePolicyManager devicePolicyManager;
    /**
     * Static so listener classes and onResume can reach the checkbox. onDestroy nulls it, so any
     * code that reads it after that must handle null.
     */
    public static CheckBoxPreference serviceCheckBox;
    public ComponentName adminComponent;
    private boolean adminActive;
    private String createdShortcut;
    private String disablePolicy;
    private Toast toast;
    public int typeOne = 1;
    public int typeTwo = 2;
    public int typeThree = 3;
    public int typeFour = 4;
    public int typeZero = 0;

    /**
     * Either 0 or 1. When it is 1, the back press tries the feedback form first.
     */
    private int randomChoice;
    /**
     * Folder under BitmapLoader.storagePath where a picked gallery image is saved as gallery.png.
     */
    private String wallpaperDirName = "dorvetor_keypad_wallpaper";

    public AdManager adManager;
    private SharedPreferences bannerPrefs;

    /**
     * Static accessors give other classes the private preference handles. onCreate,
     * onActivityResult, onResume, enableService and disableService reassign these fields from
     * getSharedPreferences, so a handle set from outside lasts only until one of them runs.
     */
    public static SharedPreferences getMainPrefs(MainPreferenceActivity mainPreferenceActivity) {
        return mainPreferenceActivity.mainPrefs;
    }

    public static void setMainPrefs(MainPreferenceActivity mainPreferenceActivity, SharedPreferences sharedPreferences) {
        mainPreferenceActivity.mainPrefs = sharedPreferences;
    }

    /**
     * Registered in onCreate on the default shared preferences, so it is called only for changes
     * made to that preferences file.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener prefsChangeListener = new ServiceToggleListener(this);

    public static void setSettingsPrefs(MainPreferenceActivity mainPreferenceActivity, SharedPreferences sharedPreferences) {
        mainPreferenceActivity.settingsPrefs = sharedPreferences;
    }

    public static SharedPreferences getSettingsPrefs(MainPreferenceActivity mainPreferenceActivity) {
        return mainPreferenceActivity.settingsPrefs;
    }


    {
        // Instance initializer: it runs for every instance before the constructor body, and the
        // created object is not kept in a field.
        new AdEventListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // Load the preferences from an XML resource
        addPreferencesFromResource(R.xml.preferences);

        devicePolicyManager = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
        adminComponent = new ComponentName(this, DemoDeviceAdminReceiver.class);
        // Read once per onCreate. It picks the extra XML and whether the deactivate listener is
        // attached, and it is not refreshed if admin state changes while the screen is open.
        adminActive = devicePolicyManager.isAdminActive(adminComponent);
        if (adminActive)
            addPreferencesFromResource(R.xml.preferences2);

        context = this;



        // canDrawOverlays and canWrite exist only from API 23, so this gate keeps them off older
        // devices.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){

            Log.d("HomeActivity",">23");
            // If any one of the four permissions is missing, all four are requested again. Request
            // code 3 reaches onRequestPermissionsResult.
            if (PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED || PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED || PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED || PermissionChecker.checkSelfPermission(this, Manifest.permission.PROCESS_OUTGOING_CALLS)
                    != PackageManager.PERMISSION_GRANTED) {
                PermissionRequester.requestPermissions(this,
                        new String[]{Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.PROCESS_OUTGOING_CALLS},
                        3);
            }



            if(!Settings.canDrawOverlays(this)){
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
                    Intent myIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                    // Request code 1 is also the code onActivityResult treats as a picked image.
                    // Coming back from this settings screen gives no data URI, so that handler
                    // returns early.
                    // Coming back from the app's own settings page does not ask for the passcode.
                    AppPreferences.Companion.getInstance(this).setSkipLock(true);
                    startActivityForResult(myIntent, 1);
                }
            }

            // Both this request and the overlay request can start in the same onCreate. Request
            // code 2 has no branch in onActivityResult, so the result of this screen is ignored.
            if(!Settings.System.canWrite(this)){
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(this)) {
                    Intent myIntent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName()));
                    AppPreferences.Companion.getInstance(this).setSkipLock(true);
                    startActivityForResult(myIntent, 2);
                }
            }
        }

        // The ad load starts here, but FullScreenAdListener is attached only at the end of
        // onCreate.
        adManager = new AdManager(this);
        adManager.setAdUnitId(getString(R.string.admob_full_id));
        loadAds();


        PreferenceManager.getDefaultSharedPreferences(this)
                .registerOnSharedPreferenceChangeListener(prefsChangeListener);

        // findPreference returns null for a key absent from the loaded XML. Every result except
        // disableAdminPref is dereferenced below without a check. disableAdminPref is used only
        // when adminActive, the case in which preferences2 was added.
        Preference buttonPref = (Preference) findPreference("button");
        Preference backgroundPref = (Preference) findPreference("background");
        Preference devicePref = (Preference) findPreference("devicebackground");
        Preference disableAdminPref = (Preference) findPreference("disableAdmin");
        Preference moreAppPref = (Preference) findPreference("moreapp");
        Preference moreApp2Pref = (Preference) findPreference("moreapp_2");
        Preference privacyPref = (Preference) findPreference("privacy_policy");

        // With false, these rows keep their enabled look even if the preference itself is
        // disabled.
        moreAppPref.setShouldDisableView(false);
        moreApp2Pref.setShouldDisableView(false);


        serviceCheckBox = (CheckBoxPreference) this.findPreference("service_enabled");

        settingsPrefs = getSharedPreferences(
                MainPreferenceActivity.settingsPrefsName, 0);
        mainPrefs = getSharedPreferences(
                MainPreferenceActivity.prefsFileName, 0);
        // The empty default means no password is set. The box is ticked and the service started
        // only when a password exists and service_enabled is already true.
        String password = mainPrefs.getString("password", "");
        Log.d("enable", "password set: " + (password.length() > 0));
        if (password.length() > 0 && Boolean.valueOf(settingsPrefs.getBoolean("service_enabled", false))) {
            Log.d("enable", "line 104 set true");
            serviceCheckBox.setChecked(true);
            enableService();
        }

        // Falls back to 60000 ms when the system has no value. The value is saved only when it
        // differs from UnlockPassCodeActivity.SCREEN_TIMEOUT_MS, so a timeout already set to that
        // value never overwrites the user's saved setting.
        int screenTimeOut = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 60 * 1000);
        if(screenTimeOut != UnlockPassCodeActivity.SCREEN_TIMEOUT_MS) {
            SharedPreferences.Editor prefsEditor = mainPrefs.edit();
            prefsEditor.putInt("current_setting_screen_off", screenTimeOut);
            prefsEditor.commit();
            Log.d("screen_time_out", "putInt Main Activity");
        }
        // This editor gathers typelock, incomming_state and app_version and is committed after the
        // password check below. disableService commits service_enabled through its own editor
        // first, and this editor never touches that key, so the later commit leaves it as written.
        SharedPreferences.Editor editor = settingsPrefs.edit();
        editor.putString("typelock", "2");
        // Reset at every onCreate. MainService's receiver opens the lock screen only while this is
        // false.
        editor.putBoolean("incomming_state", false);
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            int version = pInfo.versionCode;
            // The stored version only ever rises: stored 5 with installed 7 writes 7, while stored
            // 7 with installed 5 leaves 7.
            int oldVersion = settingsPrefs.getInt("app_version", 0);
            if (oldVersion < version) {
                editor.putInt("app_version", version);
            }
            Log.d("version", "current: " + version);
            Log.d("version", "old: " + oldVersion);
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }


        // With no password the box is cleared and the service stopped, even if service_enabled was
        // true.
        if (password.length() <= 0) {
            serviceCheckBox.setChecked(false);
            disableService();
        }


        editor.commit();


        buttonPref.setOnPreferenceClickListener(new PasswordChangeClickListener(this));

        moreAppPref.setOnPreferenceClickListener(new MoreAppClickListener(this));

        privacyPref.setOnPreferenceClickListener(new PrivacyPolicyClickListener(this));

        moreApp2Pref.setOnPreferenceClickListener(new SecondMoreAppClickListener(this));


        backgroundPref.setOnPreferenceClickListener(new BackgroundPickClickListener(this));

        devicePref.setOnPreferenceClickListener(new PicturePickClickListener(this));

        if (adminActive) {
            disableAdminPref.setOnPreferenceClickListener(new AdminDeactivateClickListener(this));
        }
        Intent intent = getIntent();
        // The extra key is read with this spelling. Any non-null value sends the install-shortcut
        // broadcast, whose shortcut opens HomeActivity with turn_off set.
        createdShortcut = intent.getStringExtra("created_shorcut");
        if (createdShortcut != null) {
            Intent shortcutIntent = new Intent(getApplicationContext(), HomeActivity.class);
            shortcutIntent.putExtra("turn_off", "turn_off");
            shortcutIntent.setAction(Intent.ACTION_MAIN);

            Intent addIntent = new Intent();
            addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
            addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, "Screen Off");
            // The extra "duplicate" set to true lets the launcher add the shortcut again even if
            // one already exists.
            addIntent.putExtra("duplicate", true);
            addIntent.putExtra(
                    Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                    Intent.ShortcutIconResource.fromContext(getApplicationContext(),
                            R.drawable.turn_off));

            addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
            getApplicationContext().sendBroadcast(addIntent);
        }
        disablePolicy = intent.getStringExtra("disable_policy");
        // Any non-null value sends the uninstall broadcast for a "Screen Off" shortcut and shows
        // the admin-disabled toast. The target intent here carries no turn_off extra, unlike the
        // one installed above.
        if (disablePolicy != null) {

            Intent shortcutIntent = new Intent(getApplicationContext(), HomeActivity.class);
            shortcutIntent.setAction(Intent.ACTION_MAIN);
            Intent addIntent = new Intent();
            addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
            addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, "Screen Off");


            addIntent.setAction("com.android.launcher.action.UNINSTALL_SHORTCUT");

            getApplicationContext().sendBroadcast(addIntent);

            toast = Toast.makeText(this, context.getString(R.string.disableAdmin_sucess), Toast.LENGTH_SHORT);
            toast.show();
        }

        adManager.setAdListener(new FullScreenAdListener(this));

        // Drawn once per onCreate, so every back press gives the same choice until the activity is
        // created again.
        randomChoice = new Random().nextInt(2);
    }

    /**
     * Request code 3 is the only code sent from this class, and the switch has only a default
     * branch, so a result is just logged.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {

        Log.d("requestCode" ,"requestCode: " + requestCode);
        switch (requestCode) {
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int requestResult, Intent data)
    {


        if (requestCode == 1) {
            if(data == null || data.getData() == null)
                return;
            // Only a successful pick is handled. The image is decoded at screen size and saved as
            // PNG. Its path then goes to deviceimagebackground in the default preferences and to
            // lock_wallpaper_path in the main file, and imagebackground is emptied.
            if (requestResult == RESULT_OK) {
                SharedPreferences prefs = PreferenceManager
                        .getDefaultSharedPreferences(this);
                Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
                        .getDefaultDisplay();
                // The screen's width and height are passed to the sampled decode as the target
                // size.
                int screenWidth = display.getWidth();
                int screenHeight = display.getHeight();
                Uri uri = Uri.parse(data.getDataString());
                try {
                    Bitmap bitmap = BitmapLoader.decodeSampledBitmap(this, uri, screenWidth,
                            screenHeight);

                    // Save the device wallpaper
                    File file = new File(BitmapLoader.storagePath + "/" + wallpaperDirName);
                    file.mkdirs();
                    // The stream closes even when the decode or the write fails.
                    try (OutputStream fOut = new FileOutputStream(BitmapLoader.storagePath + "/" + wallpaperDirName +
                            "/gallery.png")) {
                        // PNG is lossless, so the quality argument of 100 has no effect on the
                        // output.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                    }
                    // The preferences are written only after compress has returned, so a failed
                    // save leaves the earlier paths in place.
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("deviceimagebackground", BitmapLoader.storagePath + "/" + wallpaperDirName + "/gallery.png");
                    editor.commit();

                    mainPrefs = getSharedPreferences(
                            MainPreferenceActivity.prefsFileName, 0);
                    SharedPreferences.Editor editor2 = mainPrefs.edit();
                    editor2.putString("imagebackground", "");
                    // The lock screen shows the file it reads under lock_wallpaper_path.
                    editor2.putString("lock_wallpaper_path", BitmapLoader.storagePath + "/" + wallpaperDirName + "/gallery.png");
                    editor2.commit();

                    Toast.makeText(this, getString(R.string.set_wallpaper), Toast.LENGTH_SHORT).show();

                } catch (Exception e) {
                    // Any failure, in the decode, the stream or the write, shows this one toast.
                    Toast.makeText(this, getString(R.string.gallery_load_failed), Toast.LENGTH_SHORT).show();
                }
            }

        }

    }

    /**
     * Static wrappers let listener classes outside this class run the private enable and disable
     * steps.
     */
    public static void disableServiceFor(MainPreferenceActivity mainPreferenceActivity) {
        mainPreferenceActivity.disableService();
    }

    /**
     * service_enabled is committed false before the service is stopped. Stopping a service that is
     * not running does nothing.
     */
    private void disableService() {
        settingsPrefs = getSharedPreferences(
                MainPreferenceActivity.settingsPrefsName, 0);
        SharedPreferences.Editor prefsEditor = settingsPrefs.edit();
        prefsEditor.putBoolean("service_enabled", false).commit();
        stopService(new Intent(this, MainService.class));

    }

    public static void enableServiceFor(MainPreferenceActivity mainPreferenceActivity) {
        mainPreferenceActivity.enableService();
    }

    /**
     * If MainService is already running, startService only calls onStartCommand again. MainService
     * reads the flag and the password only in its onCreate, so new values take effect only after
     * it is recreated.
     */
    private void enableService() {
        settingsPrefs = getSharedPreferences(settingsPrefsName, 0);
        SharedPreferences.Editor prefsEditor = settingsPrefs.edit();
        prefsEditor.putBoolean("service_enabled", true).commit();
        Intent intent1 = new Intent(new Intent(this, MainService.class));
        startService(intent1);
    }

    /**
     * super.onBackPressed is never called, so back never closes the screen directly. When
     * randomChoice is 1 and showFeedbackForm returns true, the screen stays and the exit flag is
     * set. In every other case MoreAppActivity opens.
     */
    @Override
    public void onBackPressed() {
        boolean isExit = (randomChoice == 1) ? FeedbackHelper.showFeedbackForm(context, "https://docs.google.com/forms/d/e/YOUR_FORM_ID/viewform") : false;
        if (!isExit) {
            Intent intent = new Intent(context, MoreAppActivity.class);
            context.startActivity(intent);
        } else {
            backPressedExit = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static box would otherwise keep this destroyed screen reachable.
        serviceCheckBox = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();


        // finish runs only once rating is recorded as done. Until then the flag stays set and the
        // check repeats on every resume.
        if (backPressedExit) {
            boolean isRatingDone = context.getApplicationContext().getSharedPreferences(RateDialogActivity.PREFS_NAME, Context.MODE_PRIVATE).getBoolean(RateDialogActivity.KEY_RATING_DONE, false);
            if (isRatingDone)
                finish();
        }

        bannerPrefs = getSharedPreferences( MainPreferenceActivity.settingsPrefsName, 0);
        Calendar c = Calendar.getInstance();
        // Calendar.HOUR runs from 0 to 11, so time_calculate is seconds since the last 12-hour
        // mark, from 0 to 43199.
        int hour = c.get(Calendar.HOUR);
        int minute = c.get(Calendar.MINUTE);
        int second = c.get(Calendar.SECOND);
        int time_calculate = hour * 60 * 60 + minute * 60 + second;
        // A stored 0 means no banner open is recorded, and the time check is skipped.
        int recentBannerOpen = bannerPrefs.getInt("recent_open_banner", 0);
        if (recentBannerOpen > 0) {
            // A banner opened less than 1800 s ago closes this screen. The stored time becomes now
            // − 1800 + 2, e.g. 12310 becomes 10512.
            // The difference is taken modulo 12 hours, so it also holds across the 12-hour wrap.
            if ((time_calculate - recentBannerOpen + 12*60*60) % (12*60*60) < 30*60) {
                time_calculate -= 30*60;
                SharedPreferences.Editor prefsEditor = bannerPrefs.edit();
                prefsEditor.putInt("recent_open_banner", time_calculate + 2).commit();
                // finish does not return from this method, so the checkbox and more-app checks
                // below still run.
                finish();
            }

        }


        mainPrefs = getSharedPreferences(
                MainPreferenceActivity.prefsFileName, 0);
        boolean serviceEnabled = getSharedPreferences(MainPreferenceActivity.settingsPrefsName, Context.MODE_PRIVATE).getBoolean("service_enabled", false);

        if (serviceEnabled) {
            // Fetched again because the static field is shared by all instances and is nulled in
            // onDestroy. The box is only ever ticked here, never cleared.
            serviceCheckBox = (CheckBoxPreference) this.findPreference("service_enabled");
            serviceCheckBox.setChecked(true);
        }

        Boolean moreAppExit = mainPrefs.getBoolean("moreapp_exit", false);
        if (moreAppExit) {
            // The flag is cleared after finish, so it closes the screen once and the next opening
            // stays.
            finish();
            SharedPreferences.Editor prefsEditor = mainPrefs.edit();
            prefsEditor.putBoolean("moreapp_exit", false).commit();
        }
    }

    private void loadAds() {

        AdRequest c = new AdRequest.Builder().build();
        adManager.loadAd(c);

    }

    /**
     * Static so that code outside this class can start a fresh ad load on this activity.
     */
    public static void refreshAds(MainPreferenceActivity activity) {
        activity.loadAds();
    }
}
