/*
 * Home screen of a lock screen app that keeps the lock switch, the fingerprint switch and a
 * background service in step with two SharedPreferences files. loadAds does the one-time setup,
 * onResume re-syncs the switches whenever the screen returns, and onDestroy undoes the event bus
 * and update-listener registrations. Changing the passcode first goes through checkPermissions,
 * which checks write-settings, overlay and phone-state permissions in that order and opens the
 * passcode screen only when all three are granted. Back navigation shows a rate dialog or an exit
 * dialog, or finishes the activity. Intents whose KEY_BUNDLE carries flags can open the wallpaper
 * or passcode screen, both at launch and through onNewIntent.
 */
package com.dorvetor.lockscreenpasscode.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.res.TypedArray;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.firebase.firestore.FirebaseFirestore;
import com.dorvetor.lockscreenpasscode.BaseActivityNew;
import com.dorvetor.lockscreenpasscode.MainService;
import com.dorvetor.lockscreenpasscode.R;
import com.dorvetor.lockscreenpasscode.WorkManagerUtils;
import com.dorvetor.lockscreenpasscode.dialog.DialogGuidePermissionActivity;
import com.dorvetor.lockscreenpasscode.gallery.MyApplication;
import com.dorvetor.lockscreenpasscode.language.LanguageActivity;
import com.dorvetor.lockscreenpasscode.passcode.ActivityCreatePasscode;
import com.dorvetor.lockscreenpasscode.passcode.ActivityPasscodeOld;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.Action0;
import unnamed.Action1;
import unnamed.Action2;
import unnamed.ActivityCallback;
import unnamed.ActivityClickListener;
import unnamed.ActivityHomeBinding;
import unnamed.ActivityResultHandler;
import unnamed.ActivityStateTracker;
import unnamed.AdsManager;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.ClickHandler;
import unnamed.ClickUtils;
import unnamed.DialogDismissListener;
import unnamed.DialogKeyListener;
import unnamed.DismissClickListener;
import unnamed.FingerprintUtils;
import unnamed.FirestoreResultListener;
import unnamed.HomeClickListener;
import unnamed.IapViewModel;
import unnamed.InstallStateListener;
import unnamed.LambdaBase;
import unnamed.LaterClickListener;
import unnamed.LocaleManager;
import unnamed.ListUtils;
import unnamed.NativeAdHolder;
import unnamed.NetworkUtils;
import unnamed.PermissionDialog;
import unnamed.PermissionRequest;
import unnamed.PhonePermissionListener;
import unnamed.RadixCheck;
import unnamed.RateCallback;
import unnamed.RateClickListener;
import unnamed.RateDialog;
import unnamed.RatePreferences;
import unnamed.ScreenBinding;
import unnamed.SnackbarActionListener;
import unnamed.StaticListeners;
import unnamed.StyleBuilder;
import unnamed.UnitValue;
import unnamed.ViewUtils;

/**
 * Typed on ScreenBinding, but every use casts binding to ActivityHomeBinding, so createBinding
 * must keep returning that subtype.
 */
public final class MainActivity extends BaseActivityNew<ScreenBinding> {
    /**
     * Fixed at 0 by the static initializer below and read only as a local inside
     * CallPermissionConfirm.
     */
    public static final int REQUEST_CODE_DEFAULT;
    /**
     * Names of the two preference files opened in loadAds; they are set in the constructor, so
     * they are ready before loadAds runs.
     */
    public String PREFS_NAME;
    public String SERVICE_PREFS_NAME;
    public AppUpdateManager appUpdateManager;
    public IapViewModel iapViewModel;
    /**
     * Holds the exit dialog built in onBackNavigate; onResume checks isShowing on it to report
     * DialogExitApp to the tracker.
     */
    public Dialog permissionDialog;
    /**
     * True from the moment a permission explanation dialog is shown until its cancel callback
     * clears it; onResume reports DialogPermission to the tracker while it is true.
     */
    public boolean permissionDialogShowing;
    /**
     * Replaced by a new PhonePermissionListener each time the phone-state request is confirmed.
     */
    public PhonePermissionListener permissionListener;
    /**
     * Starts empty and is set to SETTING_PERMISSION or OVERLAY_PERMISSION by checkPermissions; the
     * phone-state branch leaves it unchanged.
     */
    public String pendingPermission;
    public SharedPreferences mySharedPreferences;
    /**
     * Holds service_enabled, the flag that startLockService and stopLockService write and that
     * loadAds and onResume read.
     */
    public SharedPreferences servicePreferences;
    /**
     * Final and assigned in the constructor, so both permission confirm callbacks can launch
     * settings screens through it.
     */
    public final ActivityResultLauncher<Intent> activityResultLauncher;
    public final int requestType;
    /**
     * Registered with the update manager only when loadAds runs the update check, and unregistered
     * in onDestroy.
     */
    public final InstallStateListener appUpdateListener = new InstallStateListener(this);

    static {
        REQUEST_CODE_DEFAULT = 0;
    }

    public MainActivity() {
        super();
        this.pendingPermission = "";
        this.PREFS_NAME = "MY_PREFS";
        this.SERVICE_PREFS_NAME = "com.securesolution.app.lockscreen_preferences";
        this.requestType = 3;
        // registerForActivityResult has to be called before the activity reaches STARTED, which is
        // why the launcher is registered at construction rather than in a click handler. Results
        // from the settings screens opened by checkPermissions come back to ActivityResultHandler.
        final ActivityResultLauncher<Intent> launcher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 6));
        this.activityResultLauncher = launcher;
    }

    @Override
    public final ScreenBinding createBinding() {
        // Inflated with no parent and attachToRoot false; the root is later cast to
        // ConstraintLayout, so the layout's root must be one.
        final View inflate = this.getLayoutInflater().inflate(R.layout.activity_home, (ViewGroup) null, false);
        // id always names the view being looked up, so when the nesting falls through it names the
        // first missing view; for example, if ctl_policy is absent, id still equals
        // R.id.ctl_policy at the throw.
        int id = R.id.adView;
        final FrameLayout frameLayout = (FrameLayout) AppUtils.findChildViewById(inflate, R.id.adView);
        if (frameLayout != null) {
            id = R.id.ctl_change_language;
            final ConstraintLayout constraintLayout = (ConstraintLayout) AppUtils.findChildViewById(inflate, R.id.ctl_change_language);
            if (constraintLayout != null) {
                id = R.id.ctl_change_pass;
                final ConstraintLayout constraintLayout2 = (ConstraintLayout) AppUtils.findChildViewById(inflate, R.id.ctl_change_pass);
                if (constraintLayout2 != null) {
                    id = R.id.ctl_change_wallpaper;
                    final ConstraintLayout constraintLayout3 = (ConstraintLayout) AppUtils.findChildViewById(inflate, R.id.ctl_change_wallpaper);
                    if (constraintLayout3 != null) {
                        id = R.id.ctl_enable_fingerprint;
                        final ConstraintLayout constraintLayout4 = (ConstraintLayout) AppUtils.findChildViewById(inflate, R.id.ctl_enable_fingerprint);
                        if (constraintLayout4 != null) {
                            id = R.id.ctl_enable_lock;
                            final ConstraintLayout constraintLayout5 = (ConstraintLayout) AppUtils.findChildViewById(inflate, R.id.ctl_enable_lock);
                            if (constraintLayout5 != null) {
                                id = R.id.ctl_policy;
                                final ConstraintLayout constraintLayout6 = (ConstraintLayout) AppUtils.findChildViewById(inflate, R.id.ctl_policy);
                                if (constraintLayout6 != null) {
                                    id = R.id.imvChangeLanguage;
                                    // The image and text views checked this way only have to
                                    // exist; they are not passed to the binding.
                                    if ((ImageView) AppUtils.findChildViewById(inflate, R.id.imvChangeLanguage) != null) {
                                        id = R.id.imvChangePass;
                                        if ((ImageView) AppUtils.findChildViewById(inflate, R.id.imvChangePass) != null) {
                                            id = R.id.imvChangeWallpaper;
                                            if ((ImageView) AppUtils.findChildViewById(inflate, R.id.imvChangeWallpaper) != null) {
                                                id = R.id.imvEnableFingerprint;
                                                if ((ImageView) AppUtils.findChildViewById(inflate, R.id.imvEnableFingerprint) != null) {
                                                    id = R.id.imvEnableLock;
                                                    if ((ImageView) AppUtils.findChildViewById(inflate, R.id.imvEnableLock) != null) {
                                                        id = R.id.imvPolicy;
                                                        if ((ImageView) AppUtils.findChildViewById(inflate, R.id.imvPolicy) != null) {
                                                            id = R.id.ivAppName;
                                                            if ((ImageView) AppUtils.findChildViewById(inflate, R.id.ivAppName) != null) {
                                                                id = R.id.ivPro;
                                                                final ImageView imageView = (ImageView) AppUtils.findChildViewById(inflate, R.id.ivPro);
                                                                if (imageView != null) {
                                                                    id = R.id.switch_fingerprint;
                                                                    final Switch switchCompat = (Switch) AppUtils.findChildViewById(inflate, R.id.switch_fingerprint);
                                                                    if (switchCompat != null) {
                                                                        id = R.id.switch_lock;
                                                                        final Switch switchCompat2 = (Switch) AppUtils.findChildViewById(inflate, R.id.switch_lock);
                                                                        if (switchCompat2 != null) {
                                                                            id = R.id.tvChangeLanguage;
                                                                            if ((TextView) AppUtils.findChildViewById(inflate, R.id.tvChangeLanguage) != null) {
                                                                                id = R.id.tvChangePass;
                                                                                if ((TextView) AppUtils.findChildViewById(inflate, R.id.tvChangePass) != null) {
                                                                                    id = R.id.tvChangeWallpaper;
                                                                                    if ((TextView) AppUtils.findChildViewById(inflate, R.id.tvChangeWallpaper) != null) {
                                                                                        id = R.id.tvPolicy;
                                                                                        if ((TextView) AppUtils.findChildViewById(inflate, R.id.tvPolicy) != null) {
                                                                                            // The binding gets the root plus ten views: the ad
                                                                                            // frame, the six row layouts, ivPro and the two
                                                                                            // switches.
                                                                                            return new ActivityHomeBinding((ConstraintLayout) inflate, frameLayout, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, constraintLayout5, constraintLayout6, imageView, switchCompat, switchCompat2);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the id into its
        // package:type/name form for the message.
        final String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupListeners() {
        // Relies on binding having been set from createBinding before this method runs.
        final ScreenBinding currentBinding = this.binding;
        final ActivityHomeBinding homeBinding = (ActivityHomeBinding) currentBinding;
        // The lock row gets a listener that holds the binding itself, while the other rows are
        // registered through ClickUtils.setOnSafeClick.
        homeBinding.ctlEnableLock.setOnClickListener(new HomeClickListener(this, homeBinding, 0));
        homeBinding.ctlEnableFingerprint.setOnClickListener(new ActivityClickListener(this, 3));
        final ConstraintLayout ctlChangeLanguage = homeBinding.ctlChangeLanguage;
        // Each local click class adapts a one-argument callback for setOnSafeClick: super receives
        // the parameter count of invoke, and invoke returns UnitValue.INSTANCE as its empty
        // result.
        final class ChangeLanguageClick extends LambdaBase implements Action1
        {
            @Override
            public final java.lang.Object invoke(final java.lang.Object o) {
                AppUtils.launchActivity(MainActivity.this, new LanguageActivity(), null, 14);
                return UnitValue.INSTANCE;
            }

            public ChangeLanguageClick() {
                super(1);
            }
        }

        ClickUtils.setOnSafeClick(ctlChangeLanguage, new ChangeLanguageClick());
        final ConstraintLayout ctlPolicy = homeBinding.ctlPolicy;
        final class PolicyClick extends LambdaBase implements Action1
        {
            @Override
            public final java.lang.Object invoke(final java.lang.Object o) {
                // startActivity throws ActivityNotFoundException when no installed app handles
                // ACTION_VIEW for the URL; the catch prints the trace, so the tap then does
                // nothing.
                try {
                    MainActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy")));
                }
                catch (java.lang.Exception ex) {
                    ex.printStackTrace();
                }
                return UnitValue.INSTANCE;
            }

            public PolicyClick() {
                super(1);
            }
        }

        ClickUtils.setOnSafeClick(ctlPolicy, new PolicyClick());
        final ConstraintLayout ctlChangeWallpaper = homeBinding.ctlChangeWallpaper;
        final class WallpaperClick extends LambdaBase implements Action1
        {
            @Override
            public final java.lang.Object invoke(final java.lang.Object o) {
                // The wallpaper screen opens only with a network connection; otherwise
                // NetworkUtils shows its network dialog and nothing is launched.
                if (NetworkUtils.isNetworkAvailable(MainActivity.this)) {
                    final Intent intent = new Intent(MainActivity.this, WallpaperActivity.class);
                    MainActivity.this.startActivity(intent);
                }
                else {
                    NetworkUtils.showNetworkDialog(MainActivity.this);
                }
                return UnitValue.INSTANCE;
            }

            public WallpaperClick() {
                super(1);
            }
        }

        ClickUtils.setOnSafeClick(ctlChangeWallpaper, new WallpaperClick());
        final ConstraintLayout ctlChangePass = homeBinding.ctlChangePass;
        final class ChangePassClick extends LambdaBase implements Action1
        {
            @Override
            public final java.lang.Object invoke(final java.lang.Object o) {
                // checkPermissions returns false whenever it had to show a permission dialog, so
                // the user has to tap the row again after granting.
                if (MainActivity.this.checkPermissions()) {
                    MainActivity.this.openPasscodeScreen();
                }
                return UnitValue.INSTANCE;
            }

            public ChangePassClick() {
                super(1);
            }
        }

        ClickUtils.setOnSafeClick(ctlChangePass, new ChangePassClick());
        final ImageView ivPro = homeBinding.ivPro;
        final class ProClick extends LambdaBase implements Action1
        {
            @Override
            public final java.lang.Object invoke(final java.lang.Object o) {
                // Premium users get a congratulation toast; everyone else is sent to the purchase
                // screen.
                if (AppPreferences.Companion.getInstance(MainActivity.this).isPremium()) {
                    Toast.makeText(MainActivity.this, R.string.text_congratulation_vip_member, Toast.LENGTH_SHORT).show();
                }
                else {
                    MainActivity.this.startActivity(new Intent(MainActivity.this, PremiumActivity.class));
                }
                return UnitValue.INSTANCE;
            }

            public ProClick() {
                super(1);
            }
        }

        ClickUtils.setOnSafeClick(ivPro, new ProClick());
    }

    @Override
    public final void loadAds() {
        ViewUtils.setFullscreen(this, false);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR draws the status bar icons dark.
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Needed so that resetActivity receives its sticky events; onDestroy holds the matching
        // unregister.
        EventBus.getDefault().register(this);
        // onResume uses iapViewModel, servicePreferences and mySharedPreferences, which are all
        // assigned in this method, so this setup has to run before the first onResume.
        this.iapViewModel = new ViewModelProvider(this).get(IapViewModel.class);
        // Mode 0 is Context.MODE_PRIVATE.
        final SharedPreferences servicePreferences = this.getSharedPreferences(this.SERVICE_PREFS_NAME, 0);
        this.servicePreferences = servicePreferences;
        final SharedPreferences mySharedPreferences = this.getSharedPreferences(this.PREFS_NAME, 0);
        this.mySharedPreferences = mySharedPreferences;
        final ScreenBinding binding1 = this.binding;
        final ConstraintLayout ctlEnableFingerprint = ((ActivityHomeBinding) binding1).ctlEnableFingerprint;
        // The fingerprint row is visible only when FingerprintUtils reports fingerprint support on
        // the device.
        final Boolean checkFingerPrintDevice = FingerprintUtils.checkFingerPrintDevice(this);
        ViewUtils.setVisible(ctlEnableFingerprint, checkFingerPrintDevice);
        final ScreenBinding binding2 = this.binding;
        final Switch switchFingerprint = ((ActivityHomeBinding) binding2).switchFingerprint;
        // The switch starts from the stored fingerprint flag, which defaults to false; onResume
        // checks it again against the enrolled fingerprints.
        switchFingerprint.setChecked(this.mySharedPreferences.getBoolean("app_fingerprint_state", false));
        final ScreenBinding binding3 = this.binding;
        final FrameLayout adView = ((ActivityHomeBinding) binding3).adView;
        AdsManager.loadBanner(this, adView, 2, false, null, null, 56);

        // Requests the "databaseCount/count" document and hands the result to FirestoreResultListener.
        FirebaseFirestore.getInstance().collection("databaseCount").document("count").get().addOnSuccessListener(new FirestoreResultListener(this));

        // MyApplication.isCheckUpdate is a static flag, so the update check runs only for the
        // first MainActivity created in the process. Later instances, including ones rebuilt by
        // recreate, skip the check and leave appUpdateManager null, which is why onDestroy
        // null-checks it.
        final Boolean isCheckUpdate = MyApplication.isCheckUpdate;
        if (!isCheckUpdate) {
            MyApplication.isCheckUpdate = Boolean.TRUE;
            // The application context is preferred so the manager does not hold on to this activity.
            final Context applicationContext = this.getApplicationContext();
            final AppUpdateManager updateManager = AppUpdateManagerFactory.create(applicationContext == null ? this : applicationContext);
            this.appUpdateManager = updateManager;
            // The update info arrives asynchronously; a success goes to ActivityCallback, and
            // StaticListeners.IGNORE receives failures.
            final Task<AppUpdateInfo> updateInfo = updateManager.getAppUpdateInfo();
            updateInfo.addOnSuccessListener(new ActivityCallback(this, 5));
            updateInfo.addOnFailureListener(StaticListeners.IGNORE);
            final AppUpdateManager appUpdateManager2 = this.appUpdateManager;
            // Registered right after the request, so install state changes from this check reach
            // appUpdateListener.
            appUpdateManager2.registerListener(this.appUpdateListener);
        }
        // With a non-empty stored password, the switch and service are turned on only if
        // service_enabled is set; otherwise this step changes nothing. With no password, the lock
        // is forced off and the service stopped. For example, an empty password with
        // service_enabled true ends with the switch off and service_enabled rewritten to false.
        final String string = this.mySharedPreferences.getString("password", "");
        // getString can return null, so null is treated like the empty default.
        final CharSequence password = string == null ? "" : string;
        if (password.length() > 0) {
            if (this.servicePreferences.getBoolean("service_enabled", false)) {
                final ScreenBinding binding4 = this.binding;
                ((ActivityHomeBinding) binding4).switchLock.setChecked(true);
                this.startLockService();
            }
        }
        else {
            final ScreenBinding binding5 = this.binding;
            ((ActivityHomeBinding) binding5).switchLock.setChecked(false);
            this.stopLockService();
        }
        final Intent intent = this.getIntent();
        // Handles the flags in the launch intent; intents delivered later go through onNewIntent
        // instead.
        this.handleIntentExtras(intent);
        // ShortcutManager and dynamic shortcuts exist from API 25 (N_MR1), so older devices get no
        // shortcut.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            final ShortcutManager systemService = this.getSystemService(ShortcutManager.class);
            final Intent intent2 = new Intent(this, ActivityUninstallFirst.class);
            intent2.setAction(Intent.ACTION_VIEW);
            final ShortcutInfo build = new ShortcutInfo.Builder(this, "id_uninstall").setShortLabel(this.getString(R.string.tv_uninstall)).setLongLabel(this.getString(R.string.tv_uninstall)).setIcon(Icon.createWithResource(this, R.drawable.remove)).setIntent(intent2).build();
            // setDynamicShortcuts replaces all of the app's dynamic shortcuts with this one-item
            // list, so running it on each creation does not pile up copies.
            systemService.setDynamicShortcuts(ListUtils.listOf(build));
        }
    }

    @Override
    public final void onBackNavigate() {
        // Premium status is read up front because the exit-dialog branch needs it.
        final boolean premium = AppPreferences.Companion.getInstance(this).isPremium();
        // Offline, the activity finishes at once, with neither the rate dialog nor the exit
        // dialog.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            this.finish();
            return;
        }
        // The rate dialog needs both the opt-out flag unset and more than 1,800,000 ms (30
        // minutes) since the stored pref_30_minute time. With the default of 0 the delay has
        // always passed; with a stored 1,000,000 and a current 2,900,000, the difference is
        // 1,900,000, so delayPassed becomes 1.
        final boolean showRate = !RatePreferences.getInstance(this).prefs.getBoolean("PREF_DONT_SHOW_RATE", false);
        final int delayPassed = System.currentTimeMillis() - RatePreferences.getInstance(this).prefs.getLong("pref_30_minute", 0L) > 1800000L ? 1 : 0;
        if (showRate && delayPassed != 0) {
            final RateDialog rateDialog = new RateDialog(this, new RateCallback(this));
            rateDialog.preferences = RatePreferences.getInstance(this);
            // The rate dialog's preferences, window, content and buttons are all set up from here
            // by assigning its fields directly.
            final Dialog dialog = rateDialog.dialog = new Dialog(rateDialog.context, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
            final LocaleManager localeManager = LocaleManager.INSTANCE;
            localeManager.setupWindow(dialog.getWindow());
            localeManager.applyLanguage(rateDialog.context, new StyleBuilder(3).build());
            rateDialog.dialog.setContentView(R.layout.dialog_rate_style2);
            rateDialog.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // Not cancelable, so only the three buttons can close it.
            rateDialog.dialog.setCancelable(false);
            rateDialog.btnRate = (Button) rateDialog.dialog.findViewById(R.id.btnRate);
            rateDialog.btnNo = (Button) rateDialog.dialog.findViewById(R.id.btnNo);
            rateDialog.btnLate = (Button) rateDialog.dialog.findViewById(R.id.btnLate);
            rateDialog.btnNo.setOnClickListener(new ClickHandler(rateDialog, 2));
            rateDialog.btnLate.setOnClickListener(new LaterClickListener(rateDialog, 0));
            rateDialog.btnRate.setOnClickListener(new RateClickListener(rateDialog, 1));
            rateDialog.dialog.show();
        }
        else {
            final AdsManager adsManager = AdsManager.Holder.INSTANCE;
            // The exit dialog is built only when ads are enabled and the user is not premium; in
            // every other case the activity simply finishes.
            if (adsManager.isAdsEnabled() && !premium) {
                (this.permissionDialog = new Dialog(this)).requestWindowFeature(Window.FEATURE_NO_TITLE);
                final Dialog permissionDialog = this.permissionDialog;
                if (permissionDialog != null) {
                    final Window window = permissionDialog.getWindow();
                    if (window != null) {
                        window.setBackgroundDrawableResource(R.color.transfer);
                    }
                }
                final Dialog permissionDialog2 = this.permissionDialog;
                if (permissionDialog2 != null) {
                    permissionDialog2.setContentView(R.layout.dialog_warning_close_app);
                }
                final Dialog dialogWithWindow = this.permissionDialog;
                Window window2;
                if (dialogWithWindow != null) {
                    window2 = dialogWithWindow.getWindow();
                }
                else {
                    window2 = null;
                }
                // MATCH_PARENT, WRAP_CONTENT and Gravity.BOTTOM make a full-width sheet at the bottom. This
                // needs the dialog created just above.
                window2.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                final WindowManager.LayoutParams attributes = window2.getAttributes();
                attributes.gravity = Gravity.BOTTOM;
                window2.setAttributes(attributes);
                final Dialog dialogWithAds = this.permissionDialog;
                FrameLayout frameLayout;
                if (dialogWithAds != null) {
                    frameLayout = (FrameLayout) dialogWithAds.findViewById(R.id.native_ads);
                }
                else {
                    frameLayout = null;
                }
                final Dialog permissionDialog3 = this.permissionDialog;
                if (permissionDialog3 != null) {
                    // Key events that arrive while the exit dialog is up go to DialogKeyListener.
                    permissionDialog3.setOnKeyListener(new DialogKeyListener(this));
                }
                final Dialog permissionDialog4 = this.permissionDialog;
                if (permissionDialog4 != null) {
                    // tvNo and tvYes are looked up in the dialog layout, and each listener is
                    // attached only if its view exists.
                    final View textView = (TextView) permissionDialog4.findViewById(R.id.tvNo);
                    if (textView != null) {
                        textView.setOnClickListener(new DismissClickListener(this, 1));
                    }
                }
                final Dialog permissionDialog5 = this.permissionDialog;
                if (permissionDialog5 != null) {
                    final View textView2 = (TextView) permissionDialog5.findViewById(R.id.tvYes);
                    if (textView2 != null) {
                        textView2.setOnClickListener(new ClickHandler(this, 4));
                    }
                }
                final Dialog permissionDialog6 = this.permissionDialog;
                if (permissionDialog6 != null) {
                    permissionDialog6.setOnDismissListener(new DialogDismissListener(this));
                }
                // The native ad is shown only if the dialog layout contains the native_ads frame.
                if (adsManager.isAdsEnabled()) {
                    final NativeAdHolder nativeAd = adsManager.nativeAd;
                    if (frameLayout != null) {
                        AdsManager.showNative(adsManager, frameLayout, nativeAd, null, 4);
                    }
                }
                // Removing before adding keeps a single DialogExitApp entry and moves it to the
                // end; for example, [A, DialogExitApp, B] becomes [A, B, DialogExitApp].
                final ArrayList screens = ActivityStateTracker.SCREENS;
                screens.remove("DialogExitApp");
                screens.add("DialogExitApp");
                final Dialog permissionDialog7 = this.permissionDialog;
                if (permissionDialog7 != null) {
                    permissionDialog7.show();
                }
                final ScreenBinding currentBinding = this.binding;
                final FrameLayout adView = ((ActivityHomeBinding) currentBinding).adView;
                // The banner is hidden while the exit dialog is on screen.
                ViewUtils.hide(adView);
            }
            else {
                this.finish();
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Balances the registration made in loadAds.
        EventBus.getDefault().unregister(this);
        final AppUpdateManager appUpdateManager = this.appUpdateManager;
        // appUpdateManager stays null when loadAds skipped the update check, so nothing was
        // registered.
        if (appUpdateManager != null) {
            appUpdateManager.unregisterListener(this.appUpdateListener);
        }
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // Handles the passcode and wallpaper flags when the activity is brought back with a new
        // intent.
        this.handleIntentExtras(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        final IapViewModel iapViewModel = this.iapViewModel;
        // Runs on every resume, so loadAds must already have assigned iapViewModel.
        iapViewModel.refresh(false);
        // The lock switch and the service follow service_enabled on every resume, so a flag
        // changed while the screen was away is applied here. Unlike loadAds, this step does not
        // look at the stored password.
        if (this.servicePreferences.getBoolean("service_enabled", false)) {
            Log.d("enable", "line 104 set true");
            final ScreenBinding currentBinding = this.binding;
            ((ActivityHomeBinding) currentBinding).switchLock.setChecked(true);
            this.startLockService();
        }
        else {
            final ScreenBinding binding2 = this.binding;
            ((ActivityHomeBinding) binding2).switchLock.setChecked(false);
            this.stopLockService();
        }
        final boolean fingerprintEnabled = this.mySharedPreferences.getBoolean("app_fingerprint_state", false);
        final SharedPreferences.Editor edit = this.mySharedPreferences.edit();
        // The fingerprint switch stays on only if its flag is stored on and
        // FingerprintUtils.checkRegistrationFingerprint also passes. Otherwise the switch is
        // turned off and the flag is saved as false, so a failed check keeps it off on later
        // resumes too. The editor is opened in both cases but applied only in the else branch.
        if (fingerprintEnabled && FingerprintUtils.checkRegistrationFingerprint(this)) {
            final ScreenBinding binding3 = this.binding;
            ((ActivityHomeBinding) binding3).switchFingerprint.setChecked(true);
        }
        else {
            final ScreenBinding binding4 = this.binding;
            ((ActivityHomeBinding) binding4).switchFingerprint.setChecked(false);
            edit.putBoolean("app_fingerprint_state", false);
            edit.apply();
        }
        final Dialog permissionDialog = this.permissionDialog;
        boolean showing = false;
        // A dialog that exists but is no longer showing does not count.
        if (permissionDialog != null && permissionDialog.isShowing()) {
            showing = true;
        }
        if (showing) {
            ActivityStateTracker.INSTANCE.track("DialogExitApp");
        }
        if (this.permissionDialogShowing) {
            ActivityStateTracker.INSTANCE.track("DialogPermission");
        }
    }

    /**
     * Only the first missing permission is handled per call: write-settings, then overlay, then
     * READ_PHONE_STATE. Each missing one sets the flag, hides the banner, shows a PermissionDialog
     * and returns false. The method returns true only when all three are already granted.
     */
    public final boolean checkPermissions() {
        if (!Settings.System.canWrite(this)) {
            this.pendingPermission = "SETTING_PERMISSION";
            this.permissionDialogShowing = true;
            final ActivityHomeBinding homeBinding = (ActivityHomeBinding) this.binding;
            if (homeBinding != null) {
                final FrameLayout adView = homeBinding.adView;
                if (adView != null) {
                    ViewUtils.hide(adView);
                }
            }
            // PermissionDialog receives an Action2 for confirm and an Action0 for cancel; each
            // local class returns UnitValue.INSTANCE.
            final class WriteSettingsConfirm extends LambdaBase implements Action2
            {
                @Override
                public final java.lang.Object invoke(final java.lang.Object o, final java.lang.Object o2) {
                    // The first argument is the confirm flag; the second is ignored.
                    final boolean confirmed = (Boolean) o;
                    if (confirmed) {
                        try {
                            final Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + MainActivity.this.getPackageName()));
                            // The result comes back through the handler registered in the
                            // constructor. The guide screen is launched over the settings page
                            // unless the user turned it off.
                            // Coming back from the app's own settings page does not ask for the passcode.
                            AppPreferences.Companion.getInstance(MainActivity.this).setSkipLock(true);
                            MainActivity.this.activityResultLauncher.launch(intent);
                            final AppPreferences preferences = AppPreferences.Companion.getInstance(MainActivity.this);
                            if (!(Boolean) preferences.hideGuidePermission.getValue(preferences, AppPreferences.PROPERTIES[7])) {
                                AppUtils.launchActivity(MainActivity.this, new DialogGuidePermissionActivity(), null, 14);
                            }
                        }
                        catch (Exception ex) {
                            // Printed rather than thrown, so a failed launch of the settings page
                            // leaves the dialog flow without crashing.
                            ex.printStackTrace();
                        }
                    }
                    return UnitValue.INSTANCE;
                }

                public WriteSettingsConfirm() {
                    super(2);
                }
            }

            final class WriteSettingsCancel extends LambdaBase implements Action0
            {
                @Override
                public final java.lang.Object invoke() {
                    final MainActivity activity = MainActivity.this;
                    // Cancel undoes the confirm-path setup: it clears the dialog flag and shows
                    // the banner again.
                    activity.permissionDialogShowing = false;
                    final ActivityHomeBinding homeBinding = (ActivityHomeBinding) activity.binding;
                    if (homeBinding != null) {
                        final FrameLayout adView = homeBinding.adView;
                        if (adView != null) {
                            ViewUtils.show(adView);
                        }
                    }
                    return UnitValue.INSTANCE;
                }

                public WriteSettingsCancel() {
                    super(0);
                }
            }

            new PermissionDialog(this, "SETTING_PERMISSION", new WriteSettingsConfirm(), new WriteSettingsCancel()).show();
            // Returning false stops ChangePassClick from opening the passcode screen.
            return false;
        }
        // Same sequence as the write-settings branch, but for the overlay settings page.
        if (!Settings.canDrawOverlays(this)) {
            this.pendingPermission = "OVERLAY_PERMISSION";
            this.permissionDialogShowing = true;
            final ActivityHomeBinding homeBinding2 = (ActivityHomeBinding) this.binding;
            if (homeBinding2 != null) {
                final FrameLayout adView2 = homeBinding2.adView;
                if (adView2 != null) {
                    ViewUtils.hide(adView2);
                }
            }
            final class OverlayConfirm extends LambdaBase implements Action2
            {
                @Override
                public final java.lang.Object invoke(final java.lang.Object obj, final java.lang.Object o) {
                    final boolean confirmed = (Boolean) obj;
                    if (confirmed) {
                        try {
                            final Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + MainActivity.this.getPackageName()));
                            // Coming back from the app's own settings page does not ask for the passcode.
                            AppPreferences.Companion.getInstance(MainActivity.this).setSkipLock(true);
                            MainActivity.this.activityResultLauncher.launch(intent);
                            final AppPreferences preferences = AppPreferences.Companion.getInstance(MainActivity.this);
                            if (!(Boolean) preferences.hideGuidePermission.getValue(preferences, AppPreferences.PROPERTIES[7])) {
                                AppUtils.launchActivity(MainActivity.this, new DialogGuidePermissionActivity(), null, 14);
                            }
                        }
                        catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    return UnitValue.INSTANCE;
                }

                public OverlayConfirm() {
                    super(2);
                }
            }

            final class OverlayCancel extends LambdaBase implements Action0
            {
                @Override
                public final java.lang.Object invoke() {
                    final MainActivity activity = MainActivity.this;
                    activity.permissionDialogShowing = false;
                    final ActivityHomeBinding homeBinding = (ActivityHomeBinding) activity.binding;
                    if (homeBinding != null) {
                        final FrameLayout adView = homeBinding.adView;
                        if (adView != null) {
                            ViewUtils.show(adView);
                        }
                    }
                    return UnitValue.INSTANCE;
                }

                public OverlayCancel() {
                    super(0);
                }
            }

            new PermissionDialog(this, "OVERLAY_PERMISSION", new OverlayConfirm(), new OverlayCancel()).show();
            return false;
        }
        // Phone state is a runtime permission, so it is requested in place through
        // PermissionRequest rather than on a settings page.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            this.permissionDialogShowing = true;
            final ActivityHomeBinding homeBinding3 = (ActivityHomeBinding) this.binding;
            if (homeBinding3 != null) {
                final FrameLayout adView3 = homeBinding3.adView;
                if (adView3 != null) {
                    ViewUtils.hide(adView3);
                }
            }
            final class CallPermissionConfirm extends LambdaBase implements Action2
            {
                @Override
                public final java.lang.Object invoke(final java.lang.Object obj, final java.lang.Object o) {
                    final boolean confirmed = (Boolean) obj;
                    if (confirmed) {
                        final MainActivity mainActivity = MainActivity.this;
                        final int req_CODE_DEFAULT = MainActivity.REQUEST_CODE_DEFAULT;
                        final MainActivity mainActivity2 = mainActivity;
                        // A new listener is stored in the field and also handed to the request.
                        mainActivity2.permissionListener = new PhonePermissionListener(mainActivity);
                        final PermissionRequest.Builder request = new PermissionRequest.Builder(mainActivity);
                        request.listener = mainActivity.permissionListener;
                        request.closeText = mainActivity.getText(R.string.close);
                        request.settingText = request.context.getText(R.string.setting);
                        request.message = mainActivity.getString(R.string.request_permission1);
                        // Only READ_PHONE_STATE is requested.
                        request.permissions = new String[] { Manifest.permission.READ_PHONE_STATE };
                        request.request();
                    }
                    return UnitValue.INSTANCE;
                }

                public CallPermissionConfirm() {
                    super(2);
                }
            }

            final class CallPermissionCancel extends LambdaBase implements Action0
            {
                @Override
                public final java.lang.Object invoke() {
                    final MainActivity activity = MainActivity.this;
                    activity.permissionDialogShowing = false;
                    final ActivityHomeBinding homeBinding = (ActivityHomeBinding) activity.binding;
                    if (homeBinding != null) {
                        final FrameLayout adView = homeBinding.adView;
                        if (adView != null) {
                            ViewUtils.show(adView);
                        }
                    }
                    return UnitValue.INSTANCE;
                }

                public CallPermissionCancel() {
                    super(0);
                }
            }

            new PermissionDialog(this, "CALL_PERMISSION", new CallPermissionConfirm(), new CallPermissionCancel()).show();
            return false;
        }
        // Reached only after all three checks pass.
        return true;
    }

    /**
     * Accepts only an optional leading '-' followed by one or more digits. Tracing: "-12" skips
     * '-' and accepts 1 and 2, so it is true; "1-2" finds '-' at index 1, where Character.digit
     * gives -1, so it is false. The empty string and a lone "-" return false, and a null argument
     * throws at the first length call.
     */
    public final boolean isNumeric(final String s) {
        final boolean empty = s.length() == 0;
        boolean numeric = true;
        if (empty) {
            return false;
        }
        for (int length = s.length(), i = 0; i < length; ++i) {
            if (i == 0) {
                if (s.charAt(i) == '-') {
                    if (s.length() == 1) {
                        return false;
                    }
                    continue;
                }
            }
            final char char1 = s.charAt(i);
            RadixCheck.verify();
            // Character.digit returns -1 for non-digits; that value is turned into null and then
            // back into -1, so any character that is not a digit ends the loop with false.
            // Non-ASCII Unicode decimal digits also pass.
            final Integer digit = Character.digit((int) char1, 10);
            Integer value = digit;
            if (digit.intValue() < 0) {
                value = null;
            }
            if (((value != null) ? ((int) value) : -1) < 0) {
                numeric = false;
                break;
            }
        }
        return numeric;
    }

    public final void openPasscodeScreen() {
        // A non-empty stored password leads to ActivityPasscodeOld, and an empty or missing one
        // leads to ActivityCreatePasscode.
        final String string = this.mySharedPreferences.getString("password", "");
        final CharSequence s = string != null ? string : "";
        final Class<?> clazz;
        if (s.length() > 0) {
            clazz = ActivityPasscodeOld.class;
        }
        else {
            clazz = ActivityCreatePasscode.class;
        }
        this.startActivity(new Intent(this, clazz));
    }

    /**
     * Because the event is sticky, a RESET_ACTIVITY posted before registration is still delivered.
     * The extras are cleared first, so the recreated activity does not act on the wallpaper or
     * passcode requests again.
     * The handled event is removed, so the recreated activity is not recreated again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void resetActivity(final String event) {
        // Any other string event is ignored and left in the bus.
        if ("RESET_ACTIVITY".equals(event)) {
            EventBus.getDefault().removeStickyEvent(event);
            this.getIntent().replaceExtras(new Bundle());
            // recreate runs the whole lifecycle again, loadAds included.
            this.recreate();
        }
    }

    public final void showUpdateSnackbar() {
        Log.d("log4444444", "popupSnackbarForCompleteUpdate: ");
        // The Snackbar is anchored to the window's content view, so it appears at the bottom of
        // the screen.
        View view = this.findViewById(android.R.id.content);
        final String string = this.getString(R.string.tv_update_app_completed);
        // LENGTH_INDEFINITE keeps the bar until the restart action is used.
        final Snackbar snackbar = Snackbar.make(view, string, Snackbar.LENGTH_INDEFINITE);
        // The restart action is handled by SnackbarActionListener.
        final SnackbarActionListener actionListener = new SnackbarActionListener(this, 1);
        snackbar.setAction(this.getText(R.string.tv_restart), actionListener);
        // The action text is drawn in the platform white color.
        snackbar.setActionTextColor(ContextCompat.getColor(this, android.R.color.white));
        snackbar.show();
    }

    /**
     * The two flags in KEY_BUNDLE are checked one after the other, so an intent carrying both
     * opens the wallpaper screen and then the passcode screen. Each flag is removed from the
     * bundle before its screen is launched.
     */
    public final void handleIntentExtras(final Intent intent) {
        final BaseBundle bundleExtra = intent.getBundleExtra("KEY_BUNDLE");
        if (bundleExtra != null && bundleExtra.getBoolean("REQUEST_CODE_CHANGE_WALLPAPER")) {
            Log.d("LOG123", "initView: REQUEST_CODE_CHANGE_WALLPAPER");
            final Bundle bundleExtra2 = intent.getBundleExtra("KEY_BUNDLE");
            if (bundleExtra2 != null) {
                bundleExtra2.remove("REQUEST_CODE_CHANGE_WALLPAPER");
            }
            // The passcode flag below re-reads KEY_BUNDLE, since its branch does not depend on the
            // wallpaper flag.
            AppUtils.launchActivity(this, new WallpaperActivity(), null, 14);
        }
        final BaseBundle bundleExtra3 = intent.getBundleExtra("KEY_BUNDLE");
        if (bundleExtra3 != null && bundleExtra3.getBoolean("REQUEST_CODE_CHANGE_PASS")) {
            Log.d("LOG123", "initView: REQUEST_CODE_CHANGE_PASS");
            final Bundle bundleExtra4 = intent.getBundleExtra("KEY_BUNDLE");
            if (bundleExtra4 != null) {
                bundleExtra4.remove("REQUEST_CODE_CHANGE_PASS");
            }
            this.openPasscodeScreen();
        }
    }

    /**
     * Schedules a 30-minute periodic job tagged RESET_SERVICE if WorkManagerUtils reports none
     * scheduled, then sets service_enabled and starts MainService. Failures while scheduling are
     * only printed, so the flag and the service start still happen.
     */
    public final void startLockService() {
        try {
            if (!WorkManagerUtils.isWorkScheduled(this)) {
                final TimeUnit unit = TimeUnit.MINUTES;
                final PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(WorkManagerUtils.MyWorker.class, 30, unit);
                builder.addTag("RESET_SERVICE");
                WorkManager.getInstance(this).enqueue(builder.build());
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        // Written whether or not scheduling succeeded, so later resumes keep restarting the
        // service.
        this.servicePreferences.edit().putBoolean("service_enabled", true).apply();
        final Intent intent = new Intent(this, MainService.class);
        try {
            this.startService(intent);
        }
        catch (Exception ex2) {
            // Starting a background service from the background can throw IllegalStateException on
            // Android 8 (O) and later, so from O onward the retry uses startForegroundService;
            // below O it simply calls startService again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                this.startForegroundService(intent);
            }
            else {
                this.startService(intent);
            }
        }
    }

    /**
     * Works in the reverse order of startLockService: it clears service_enabled, stops
     * MainService, and cancels the RESET_SERVICE work only if WorkManagerUtils reports it
     * scheduled.
     */
    public final void stopLockService() {
        this.servicePreferences.edit().putBoolean("service_enabled", false).apply();
        this.stopService(new Intent(this, MainService.class));
        if (WorkManagerUtils.isWorkScheduled(this)) {
            try {
                // Cancels by the same tag that startLockService gives the periodic request.
                WorkManager.getInstance(this).cancelAllWorkByTag("RESET_SERVICE");
            }
            catch (java.lang.Exception ex) {
                ex.printStackTrace();
            }
        }
    }

}
