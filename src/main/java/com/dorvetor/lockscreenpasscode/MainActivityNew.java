/*
 * Runs the app's main settings screen. Taps switch the lock service and the fingerprint flag, open
 * other screens, and show ads to non-VIP users. State lives in two SharedPreferences files:
 * "service_enabled" in servicePrefs, and "password" and "app_fingerprint_state" in appPrefs.
 * onCreate binds views, reads those preferences and starts ad loading and the one-per-process
 * update check. Each onResume first sends the user to any missing permission screen, then runs the
 * pending action and re-syncs both switches with the stored flags. A sticky ResetEvent posted on
 * the EventBus makes the activity recreate itself.
 */
package com.dorvetor.lockscreenpasscode;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.firestore.FirebaseFirestore;
import com.dorvetor.lockscreenpasscode.gallery.GalleryBackground;
import com.dorvetor.lockscreenpasscode.gallery.MyApplication;
import com.dorvetor.lockscreenpasscode.language.LanguageActivity;
import com.dorvetor.lockscreenpasscode.passcode.ActivityCreatePasscode;
import com.dorvetor.lockscreenpasscode.passcode.ActivityPasscodeOld;
import com.dorvetor.lockscreenpasscode.passcode.StyleLockActivity;
import com.dorvetor.lockscreenpasscode.permission.PermissionCallActivity;
import com.dorvetor.lockscreenpasscode.permission.PermissionOverlayActivity;
import com.dorvetor.lockscreenpasscode.permission.PermissionSettingActivity;
import com.dorvetor.lockscreenpasscode.premium.VipManager;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdLoadingDialog;
import unnamed.AdRequestData;
import unnamed.ActionClickListener;
import unnamed.BannerListener;
import unnamed.BannerSize;
import unnamed.ContextCompatUtils;
import unnamed.FirestoreResultListener;
import unnamed.CropResultCallback;
import unnamed.DataStoreRef;
import unnamed.DialogButtonListener;
import org.greenrobot.eventbus.Subscribe;
import unnamed.FingerprintUtils;
import unnamed.InstallStateListener;
import unnamed.LanguageHelper;
import unnamed.MainViewModel;
import unnamed.NativeAdLoadListener;
import unnamed.NativeAdLoader;
import unnamed.NativeAdHolder;
import unnamed.RateClickListener;
import unnamed.RateSettings;
import unnamed.ResetEvent;
import unnamed.UpdateFailureListener;
import unnamed.UpdateInfoListener;
import unnamed.VideoSettings;

public class MainActivityNew extends BaseAppCompatActivity {
    /**
     * Read only in onResume. Values 1, 2 and 3 each launch a screen there and are then set back to
     * INITIAL_STATE, so each action runs on a single resume. Other values fall through and change
     * nothing.
     */
    public int pendingAction = INITIAL_STATE;
    /**
     * Built once in onCreate as a bottom-aligned, full-width dialog. onBackPressed shows it only
     * when a native ad is held in backPressAd and the user is not VIP; otherwise the activity
     * finishes.
     */
    public Dialog closeWarningDialog;
    /**
     * servicePrefs is the file holding "service_enabled". appPrefs is "MY_PREFS", holding the
     * password and the fingerprint flag. Both are assigned in onCreate before any click handler
     * can read them.
     */
    public SharedPreferences servicePrefs, appPrefs;
    public static final int INITIAL_STATE = 0;
    /**
     * While this is null, onBackPressed finishes the activity instead of showing
     * closeWarningDialog, even for non-VIP users.
     */
    public NativeAdHolder backPressAd = null;
    /**
     * Assigned only by initAdSdk. It stays null in any instance where the static guard skipped the
     * update check, which is why onDestroy tests it before unregistering.
     */
    public AppUpdateManager quanho;

    @BindView(R.id.adView)
    public FrameLayout adView;
    public DataStoreRef dataStore;

    @BindView(R.id.ivPolicy)
    public ImageView ivPolicy;

    /**
     * One handler serves every bound clickable view and dispatches on the view id; ids with no
     * case are ignored.
     */
    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ctl_change_pass:
                InterstitialHelper.getInstance().showAd(this, new ChangePasscodeCallback(this));
                break;
            case R.id.ctl_enable_lock:
                // If the service is on, it is turned off. If it is off, it is turned on only when
                // a password exists; with an empty password the user is sent to create one and the
                // switch is left unchanged.
                Boolean locked = servicePrefs.getBoolean("service_enabled", false);
                String password = appPrefs.getString("password", "");
                if (locked) {
                    disableLockService();
                    switch_lock.setChecked(false);
                } else {
                    if (!password.equals("")) {
                        enableLockService();
                        switch_lock.setChecked(true);
                    } else {
                        startActivity(new Intent(MainActivityNew.this, ActivityCreatePasscode.class));
                    }
                }
                break;
            case R.id.ctl_enable_fingerprint:
                // The fingerprint flag toggles only when fingerprints are enrolled. Turning it on
                // also shows an interstitial first.
                boolean state_fingerprint = appPrefs.getBoolean("app_fingerprint_state", false);
                SharedPreferences.Editor editor_fingerprint = appPrefs.edit();
                if (FingerprintUtils.hasEnrolledFingerprints(MainActivityNew.this)) {
                    if (state_fingerprint) {
                        switch_fingerprint.setChecked(false);
                        editor_fingerprint.putBoolean("app_fingerprint_state", false);
                    } else {
                        switch_fingerprint.setChecked(true);
                        editor_fingerprint.putBoolean("app_fingerprint_state", true);
                        InterstitialHelper.getInstance().showAd(MainActivityNew.this, new FingerprintCallback());
                    }
                    editor_fingerprint.apply();
                } else {
                    //Go to screen lock setting
                    Intent enrollIntent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
                    // Request code 11 is handled in onActivityResult, which re-checks enrollment
                    // after the user returns from security settings.
                    startActivityForResult(enrollIntent, 11);
                }
                break;
            case R.id.ctl_policy:
            case R.id.ivPolicy:
                try {
                    // The catch keeps the tap from crashing the screen when no app can handle the
                    // view intent, for example an ActivityNotFoundException.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://policy.example/policy"));
                    startActivity(browserIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ctl_show_screen_scan:
                startActivity(new Intent(this, StyleLockActivity.class));
                break;
            case R.id.ctl_change_wallpaper:
                final Dialog dialogChoice = new Dialog(MainActivityNew.this);
                dialogChoice.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogChoice.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                LanguageHelper.INSTANCE.applyToWindow(dialogChoice.getWindow());
                // The saved language is applied to the window and the context before
                // setContentView, so the dialog layout is inflated after the locale is set.
                SharedPreferences prefs = MyApplication.instance.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);

                LanguageHelper.INSTANCE.applyLocale(MainActivityNew.this,
                        prefs.getString("language_code", ""));
                dialogChoice.setContentView(R.layout.dialog_wallpaper);

                ((LinearLayout) dialogChoice.findViewById(R.id.li_wallpaper)).setOnClickListener(new WallpaperClickListener(this, dialogChoice));

                ((LinearLayout) dialogChoice.findViewById(R.id.li_gallery)).setOnClickListener(new GalleryClickListener(this, dialogChoice));
                dialogChoice.show();
                break;
            case R.id.ctl_change_language:
                startActivity(new Intent(this, LanguageActivity.class));
                break;

            case R.id.ivPro:
                // VIP members get a toast and return early, so the premium screen never opens for
                // them.
                if (VipManager.getInstance(this).isVip()) {
                    Toast.makeText(this, R.string.text_congratulation_vip_member, Toast.LENGTH_SHORT).show();
                    return;
                }
                startActivity(new Intent(this, PremiumActivity.class));
                break;
        }
    }

    /**
     * Despite its name, this starts a Play in-app update check. The static
     * MyApplication.isCheckUpdate flag limits it to one run per process, so later instances or
     * recreations skip it and leave quanho null. The application context is preferred so the
     * manager does not hold this activity, with the activity as a fallback if that context is
     * null.
     */
    public final void initAdSdk() {
        if (MyApplication.isCheckUpdate) {
            return;
        }
        MyApplication.isCheckUpdate = true;
        // the update module is created once and shared
        Context applicationContext = getApplicationContext();
        quanho = AppUpdateManagerFactory.create(applicationContext == null ? this : applicationContext);
        Task<AppUpdateInfo> c = quanho.getAppUpdateInfo();
        c.addOnSuccessListener(new UpdateInfoListener(this));
        c.addOnFailureListener(UpdateFailureListener.INSTANCE);
        // Install-state updates are delivered to lifecycleListener until onDestroy unregisters it.
        quanho.registerListener(lifecycleListener);
    }

    /**
     * Created with the instance, before onCreate, so it already exists when initAdSdk registers it
     * and when onDestroy unregisters it.
     */
    public InstallStateListener lifecycleListener = new InstallStateListener(this);
    /**
     * Accepts an optional leading minus followed by at least one digit. Because k is fixed at 0,
     * only the first character may be '-'. "-12" gives true; "-", "" and "1-2" give false, the
     * last because '-' at index 1 is checked by Character.digit, which returns -1. Character.digit
     * also accepts non-ASCII Unicode decimal digits.
     */
    public final boolean isNumeric(String str) {
        if (str.isEmpty()) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            int k = 0;
            if (i == k && str.charAt(i) == '-') {
                if (str.length() == 1) {
                    return false;
                } else {
                    continue;
                }
            }

            if (Character.digit(str.charAt(i), 10) < 0) {
                return false;
            }
        }
        return true;
    }

    public final void showUpdateCompletedSnackbar() {
        Log.e("dev4444444", "popupSnackbarForCompleteUpdate: ");
        // Show snackbar
        View v = findViewById(android.R.id.content);
        String messageText = getString(R.string.tv_update_app_completed);
        // LENGTH_INDEFINITE keeps the snackbar visible until its restart action is tapped or it is
        // dismissed. The action is handled by ActionClickListener with mode 0.
        Snackbar snackbarWindow = Snackbar.make(v, messageText, Snackbar.LENGTH_INDEFINITE);
        ActionClickListener callback = new ActionClickListener(this, 0);
        CharSequence text = getText(
                R.string.tv_restart);
        snackbarWindow.setAction(text, callback);
        int textColor = ContextCompatUtils.getColor(this,
                android.R.color.white);
        snackbarWindow.setActionTextColor(textColor);
        snackbarWindow.show();
    }

    /**
     * Called on every resume while the service flag is set. The isWorkScheduled check stops each
     * call from queuing another one-time "RESET_SERVICE" job; a new job is added only when none is
     * scheduled, and it starts after a 30-minute delay. The flag is then saved and MainService is
     * started.
     */
    public final void enableLockService() {
        boolean isbackgroundworkworking = WorkManagerUtils.isWorkScheduled(this);

        if (!isbackgroundworkworking) {
            TimeUnit repeatTimeUnit = TimeUnit.MINUTES;

            OneTimeWorkRequest requestservice = new OneTimeWorkRequest.Builder(WorkManagerUtils.MyWorker.class).addTag("RESET_SERVICE").setInitialDelay(30L, repeatTimeUnit).build();
            WorkManager.getInstance(this).enqueue(requestservice);
        }
        // Reloads the same preferences file assigned in onCreate, so the field points at it
        // whichever path calls this method.
        servicePrefs = getSharedPreferences("com.securesolution.app.lockscreen_preferences", 0);
        SharedPreferences.Editor editor = servicePrefs.edit();
        editor.putBoolean("service_enabled", true);
        editor.apply();
        Intent globalServiceIntent = new Intent(MainActivityNew.this, MainService.class);
        Intent intent = new Intent(globalServiceIntent);
        startService(intent);
    }

    /**
     * The reverse of enableLockService: clear the flag, stop MainService, then cancel every job
     * tagged "RESET_SERVICE" if one is scheduled.
     */
    public final void disableLockService() {
        servicePrefs = getSharedPreferences("com.securesolution.app.lockscreen_preferences", 0);
        SharedPreferences.Editor editor = servicePrefs.edit();
        editor.putBoolean("service_enabled", false);
        editor.apply();
        Intent service = new Intent(MainActivityNew.this, MainService.class);
        stopService(service);

        boolean isbackgroundworkworking = WorkManagerUtils.isWorkScheduled(this);

        if (isbackgroundworkworking) {
            WorkManager.getInstance(this).cancelAllWorkByTag("RESET_SERVICE");
        }
    }

    public ActivityResultLauncher<Intent> cropLauncher;

    {
        // The launcher is registered in an instance initializer, so registerForActivityResult runs
        // at construction, before the activity is started, as the Activity Result API requires.
        // Crop results go to CropResultCallback.
        cropLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CropResultCallback(this));
    }

    @BindView(R.id.ctl_show_screen_scan)
    public ConstraintLayout ctl_show_screen_scan;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from the image picker opened by pendingAction 3. Cropping starts
        // only for RESULT_OK with a non-null Uri. The output is always written to
        // "wallpaper_gallery_.png" in the app's external files dir, so each crop replaces the last
        // one. If that dir is unavailable, nothing is launched.
        if (requestCode == 1 && (data != null) && (data.getData() != null) && (resultCode == RESULT_OK)) {
            final Uri sourceUri = data.getData();
            Display disp = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            final int px = disp.getWidth();
            final int windowheight = disp.getHeight();
            File destinationDir = getExternalFilesDir(null);
            if (destinationDir != null) {
                UCrop uCrop = UCrop.of(sourceUri, Uri.fromFile(new File(destinationDir.getAbsolutePath(), "wallpaper_gallery_" + ".png")));
                Intent intent = uCrop.getCropIntent(this, UCropActivity.class);
                cropLauncher.launch(intent);
            }
        }
        // The result code is ignored here; only whether fingerprints are enrolled now decides
        // whether the switch and the stored flag are turned on.
        if (requestCode == 11) {
            if (FingerprintUtils.hasEnrolledFingerprints(MainActivityNew.this)) {
                switch_fingerprint.setChecked(true);
                // set state fingerprint first
                SharedPreferences.Editor editorFingerprint = appPrefs.edit();
                editorFingerprint.putBoolean("app_fingerprint_state", true);
                editorFingerprint.apply();
            }
        }
    }

    @BindView(R.id.switch_lock)
    public Switch switch_lock;

    @BindView(R.id.switch_fingerprint)
    public Switch switch_fingerprint;

    public int retryCount = 3;

    @BindView(R.id.ctl_enable_fingerprint)
    public ConstraintLayout ctl_enable_fingerprint;

    @Override
    public final void onBackPressed() {
        // With no active network the activity simply finishes. With a network, a rate dialog, the
        // close warning or finish is chosen from the rate preferences.
        Boolean checkVipUser = VipManager.getInstance(this).isVip();

        final ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        final Boolean isInternetAvailable = connectivityManager.getActiveNetworkInfo() != null;

        if (!isInternetAvailable) {
            finish();
        } else {
            // Once the user has opted out of rating, back shows the close warning when its
            // conditions hold, otherwise it finishes.
            if (RateSettings.getInstance(this).prefs.getBoolean("PREF_DONT_SHOW_RATE", false)) {
                if (closeWarningDialog != null && backPressAd != null && !checkVipUser) {
                    closeWarningDialog.show();
                } else {
                    finish();
                }
            } else {
                final long currentTime = System.currentTimeMillis();
                final long saveTime = RateSettings.getInstance(this).prefs.getLong("pref_30_minute", 0);
                // The window is 30 × 60 × 1000 = 1,800,000 ms. "pref_30_minute" defaults to 0, so
                // the first back press shows the rate dialog. If it was saved 10 minutes ago
                // (600,000 ms), the difference is below the window and the close-warning branch
                // runs instead.
                if ((currentTime - saveTime) > 30 * 60 * 1000) {
                    // The callback passed in calls finishAffinity, closing this task's activities
                    // when the rate dialog completes through it.
                    RateDialog rateDialog = new RateDialog(MainActivityNew.this, () -> finishAffinity());
                    rateDialog.ratePrefs = RateSettings.getInstance(this);
                    rateDialog.dialog = new Dialog(rateDialog.context, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
                    LanguageHelper.INSTANCE.applyToWindow(rateDialog.dialog.getWindow());
                    SharedPreferences prefs = MyApplication.instance.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);

                    LanguageHelper.INSTANCE.applyLocale(rateDialog.context,
                            prefs.getString("language_code", ""));
                    rateDialog.dialog.setContentView(R.layout.dialog_rate_style2);
                    rateDialog.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    // The dialog is not cancelable, so back or an outside tap cannot dismiss it;
                    // the user must press Rate, No or Later. Each button gets its own listener and
                    // mode.
                    rateDialog.dialog.setCancelable(false);
                    rateDialog.btnRate = (Button) rateDialog.dialog.findViewById(R.id.btnRate);
                    rateDialog.btnNo = (Button) rateDialog.dialog.findViewById(R.id.btnNo);
                    rateDialog.btnLate = (Button) rateDialog.dialog.findViewById(R.id.btnLate);
                    rateDialog.btnNo.setOnClickListener(new DialogButtonListener(rateDialog, 1));
                    rateDialog.btnLate.setOnClickListener(new ActionClickListener(rateDialog, 1));
                    rateDialog.btnRate.setOnClickListener(new RateClickListener(rateDialog, 0));

                    rateDialog.dialog.show();
                } else {
                    if (closeWarningDialog != null && backPressAd != null && !checkVipUser) {
                        closeWarningDialog.show();
                    } else {
                        finish();
                    }
                }
            }
        }
    }

    public MainViewModel viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // app has its own ui in fullscreen mode - no title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_main_new);
        // ButterKnife.bind must follow setContentView, because the @BindView fields are looked up
        // in the inflated layout; every later use of the switches and layouts depends on it.
        ButterKnife.bind(this);

        servicePrefs = getSharedPreferences("com.securesolution.app.lockscreen_preferences", 0);

        appPrefs = getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);

        closeWarningDialog = new Dialog(MainActivityNew.this);
        closeWarningDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        closeWarningDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        closeWarningDialog.setContentView(R.layout.dialog_warning_close_app);
        Window window = closeWarningDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);

        FrameLayout adContainerView = (FrameLayout) closeWarningDialog.findViewById(R.id.native_ads);
        // The listener returns true for every key, so the dialog consumes all keys. Back finishes
        // the activity rather than just dismissing the dialog.
        closeWarningDialog.setOnKeyListener((arg0, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
            }
            return true;
        });
        final AdLoadingDialog loadFullAd = new AdLoadingDialog(MainActivityNew.this);

        // The native ad for the close dialog is requested only for non-VIP users. Its container
        // starts hidden and is handed, with the loading dialog, to NativeAdLoadListener.
        if (!VipManager.getInstance(MainActivityNew.this).isVip()) {

            String moduleId = "YOUR_NATIVE_AD_UNIT_ID";
            NativeAdLoader.Builder builder = new NativeAdLoader.Builder(MainActivityNew.this, moduleId);
            adContainerView.setVisibility(View.GONE);

            builder.forNativeAd(new NativeAdLoadListener(this, loadFullAd, adContainerView));

            VideoSettings.Builder b = new VideoSettings.Builder();
            // With startMuted false, native video ads begin playing with sound.
            b.startMuted = false;
            VideoSettings options = new VideoSettings(b);
            builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(options).build());

            NativeAdLoader build = builder.build();
            AdRequestData.Builder c = new AdRequestData.Builder();
            build.loadAd(new AdRequestData(c));
        }

        // Without fingerprint hardware the fingerprint row is hidden, so its click case cannot be
        // reached from the screen.
        if (FingerprintUtils.isHardwareDetected(MainActivityNew.this)) {
            ctl_enable_fingerprint.setVisibility(View.VISIBLE);
        } else {
            ctl_enable_fingerprint.setVisibility(View.GONE);
        }

        // set state fingerprint first
        boolean isFingerPrintActive = appPrefs.getBoolean("app_fingerprint_state", false);
        if (isFingerPrintActive) {
            switch_fingerprint.setChecked(true);
        } else {
            switch_fingerprint.setChecked(false);
        }
        String password = appPrefs.getString("password", "");
        // With a password, the service restarts only if its flag is already set. With no password
        // the switch is forced off and disableLockService clears the flag, so the lock never stays
        // enabled without a passcode.
        if (password.length() > 0) {
            boolean enabled = servicePrefs.getBoolean("service_enabled", false);
            if (enabled) {
                switch_lock.setChecked(true);
                enableLockService();
            }
        } else {
            switch_lock.setChecked(false);
            disableLockService();
        }

        // register this activity with the event bus
        EventBus.getDefault().register(this);


        viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        // Reads the "count" document of the "databaseCount" collection; only a successful read
        // reaches FirestoreResultListener, and failures are not handled here.
        FirebaseFirestore.getInstance().collection("databaseCount").document("count").get().addOnSuccessListener(new FirestoreResultListener(this));


        FrameLayout container = adView;

        if (!VipManager.getInstance(MainActivityNew.this).isVip()) {
            BaseAdView bannerAdView = new AdView(MainActivityNew.this);
            bannerAdView.setAdUnitId(getString(R.string.admob_banner_id));
            container.removeAllViews();
            container.addView(bannerAdView);

            // Determine the screen width (less decorations) to use for the ad width.
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            // The banner width is in dp, as pixels divided by density, truncated. For example,
            // 1080 px / 2.625 = 411.4, giving 411 dp.
            int adWidth = (int) (widthPixels / density);

            // Step 2 - Determine the adaptive ad size for this device.
            BannerSize adSize = BannerSize.adaptive(MainActivityNew.this, adWidth);
            bannerAdView.setAdSize(adSize);

            // Step 3 - Load the adaptive ad.
            AdRequestData.Builder adRequestBuilder = new AdRequestData.Builder();
            AdRequestData adRequestBanner = new AdRequestData(adRequestBuilder);
            bannerAdView.loadAd(adRequestBanner);
            // The listener receives the container itself, so any change to what it shows is made
            // on that container.
            bannerAdView.setAdListener(new BannerListener(container));
        }

        // The update check runs last, after all views and ads are set up.
        initAdSdk();
    }

    @Override
    public final void onDestroy() {
        // unregister this activity from the event bus
        EventBus.getDefault().unregister(this);
        // Skipped when initAdSdk returned early in this instance and never created the manager.
        if (quanho != null) {
            quanho.unregisterListener(lifecycleListener);
        }

        super.onDestroy();
    }

    @Override
    public final void onResume() {

        super.onResume();
        // Permissions are checked in order: system-settings write access, then overlay access
        // (both Android 6.0, API 23, and up), then phone state. The first one missing opens its
        // screen, finishes this activity and returns, so nothing below runs until all are granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(MainActivityNew.this)) {
                Intent intent = new Intent(this, PermissionSettingActivity.class);
                startActivity(intent);
                finish();
                return;
            } else {
                if (!Settings.canDrawOverlays(this)) {
                    Intent intent = new Intent(this, PermissionOverlayActivity.class);
                    startActivity(intent);
                    finish();
                    return;
                }
            }
        }
        // A result other than PERMISSION_GRANTED means phone state access is still
        // missing.
        if (ContextCompatUtils.checkSelfPermission(MainActivityNew.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            //Requesting permission dialog if the permission is not granted
            Intent intent = new Intent(this, PermissionCallActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        // Runs at most one deferred action per resume and then clears it. Case 1 opens the
        // old-passcode screen when a password exists, otherwise the create-passcode screen. Case 3
        // opens the image picker and case 2 opens the gallery screen.
        switch (pendingAction) {
            case INITIAL_STATE:
                break;
            case 1:
                appPrefs = getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
                String password = appPrefs.getString("password", "");
                if (password.length() > 0) {
                    Intent intent = new Intent(MainActivityNew.this, ActivityPasscodeOld.class);
                    startActivity(intent);
                } else {
                    Log.d("DEV123434", "onCreate: vao day 111");

                    Intent intent = new Intent(MainActivityNew.this, ActivityCreatePasscode.class);
                    startActivity(intent);
                }
                pendingAction = INITIAL_STATE;
                break;
            case 3:
                {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    // Request code 1 ties this picker to the crop branch in onActivityResult.
                    startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
                }

                pendingAction = INITIAL_STATE;
                break;
            case 2:
                // Go to Wallpaper Activity
                Intent intentGallery = new Intent(MainActivityNew.this, GalleryBackground.class);
                startActivity(intentGallery);
                pendingAction = INITIAL_STATE;
                break;
        }
        MainViewModel v = viewModel;

        // The ViewModel is null only if onResume ran before onCreate assigned it; otherwise it is
        // marked inactive on each resume.
        if (v != null) {
            v.setActive(false);
        }

        // Re-syncs the lock switch from the stored flag on every resume, so changes made on other
        // screens show up here; enabling again does not queue duplicate work.
        boolean isLockded = servicePrefs.getBoolean("service_enabled", false);
        if (isLockded) {
            Log.d("enable", "line 104 set true");
            switch_lock.setChecked(true);
            enableLockService();
        } else {
            switch_lock.setChecked(false);
            disableLockService();
        }
        // set state fingerprint first
        boolean isFingerPrintActive = appPrefs.getBoolean("app_fingerprint_state", false);
        SharedPreferences.Editor editorFingerprint = appPrefs.edit();
        boolean isCheckFingerPrint = FingerprintUtils.hasEnrolledFingerprints(MainActivityNew.this);
        // If fingerprints were removed in system settings while the flag was on, the flag is
        // cleared and saved, so the switch and the stored state agree.
        if (isFingerPrintActive && isCheckFingerPrint) {
            switch_fingerprint.setChecked(true);
        } else {
            switch_fingerprint.setChecked(false);
            editorFingerprint.putBoolean("app_fingerprint_state", false);
            editorFingerprint.apply();
        }
    }

    /**
     * Delivered on the main thread, including a sticky event at registration time. The intent
     * extras are emptied because recreate reuses this intent. A sticky ResetEvent(false) then
     * replaces the true one, so the recreated activity receives a non-reset event when it
     * registers and does not recreate again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void resetActivity(ResetEvent pg) {
        if (pg.reset) {
            Intent intent = getIntent();
            intent.replaceExtras(new Bundle());
            recreate();
            EventBus.getDefault().postSticky(new ResetEvent(false));
        }
    }

}
