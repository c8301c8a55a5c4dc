/*
 * Uninstall survey screen. It inflates a layout of reason radio buttons with Cancel and Uninstall
 * actions, binds the views it needs and wires them; Uninstall starts disabled and a listener
 * watches the reason group. loadAds sets the status bar and shows a native ad in adView. It shows
 * one at once if AdsManager already holds one; otherwise it requests one and shows it from a
 * callback stored on the shared manager. Back just finishes the screen. getLocalizedString
 * resolves a string resource in any locale without changing the activity's own configuration.
 */
package com.dorvetor.lockscreenpasscode.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvetor.lockscreenpasscode.BaseActivityNew;
import com.dorvetor.lockscreenpasscode.R;

import java.util.Locale;

import unnamed.ActivityActionClickListener;
import unnamed.ActivityUninstallEndBinding;
import unnamed.AdsManager;
import unnamed.AppUtils;
import unnamed.Callback0;
import unnamed.CancelClickListener;
import unnamed.LambdaBase;
import unnamed.NullChecks;
import unnamed.ReasonCheckedListener;
import unnamed.ScreenUtils;
import unnamed.UninstallClickListener;
import unnamed.UnitValue;

public final class ActivityUninstallEnd extends BaseActivityNew<ActivityUninstallEndBinding> {
    public static final int requestCode = 0;

    @Override
    public final ActivityUninstallEndBinding createBinding() {
        LayoutInflater layoutInflater = this.getLayoutInflater();
        // Inflated without a parent; BaseActivityNew attaches the root through setContentView, and
        // the cast further down requires the root to be a ConstraintLayout.
        View viewRoot = layoutInflater.inflate(R.layout.activity_uninstall_end, (ViewGroup) null, false);
        // id is updated before each lookup, so if any lookup returns null the code below reports
        // the resource name of exactly that view.
        int id = R.id.adView;
        FrameLayout frameLayout = (FrameLayout) AppUtils.findChildViewById(viewRoot, id);
        if (frameLayout != null) {
            id = R.id.ivBack;
            ImageView imageView = (ImageView) AppUtils.findChildViewById(viewRoot, id);
            if (imageView != null) {
                id = R.id.radioBugs;
                RadioButton radioButton = (RadioButton) AppUtils.findChildViewById(viewRoot, id);
                if (radioButton != null) {
                    id = R.id.radioDifficultToUse;
                    RadioButton radioButton2 = (RadioButton) AppUtils.findChildViewById(viewRoot, id);
                    if (radioButton2 != null) {
                        id = R.id.radioFin;
                        AppCompatRadioButton appCompatRadioButton = (AppCompatRadioButton) AppUtils.findChildViewById(viewRoot, id);
                        if (appCompatRadioButton != null) {
                            id = R.id.radioGroup;
                            RadioGroup radioGroup = (RadioGroup) AppUtils.findChildViewById(viewRoot, id);
                            if (radioGroup != null) {
                                id = R.id.radioScreenNotLock;
                                AppCompatRadioButton appCompatRadioButton2 = (AppCompatRadioButton) AppUtils.findChildViewById(viewRoot, id);
                                if (appCompatRadioButton2 != null) {
                                    id = R.id.radioTooManyAds;
                                    AppCompatRadioButton appCompatRadioButton3 = (AppCompatRadioButton) AppUtils.findChildViewById(viewRoot, id);
                                    if (appCompatRadioButton3 != null) {
                                        id = R.id.radioWallpaperIsNotAttractive;
                                        AppCompatRadioButton appCompatRadioButton4 = (AppCompatRadioButton) AppUtils.findChildViewById(viewRoot, id);
                                        if (appCompatRadioButton4 != null) {
                                            id = R.id.tvCancel;
                                            TextView textView = (TextView) AppUtils.findChildViewById(viewRoot, id);
                                            if (textView != null) {
                                                id = R.id.tvTitle;
                                                TextView textView2 = (TextView) AppUtils.findChildViewById(viewRoot, id);
                                                if (textView2 != null) {
                                                    id = R.id.tvUninstall;
                                                    TextView textView3 = (TextView) AppUtils.findChildViewById(viewRoot, id);
                                                    if (textView3 != null) {
                                                        id = R.id.tvWhatProblems;
                                                        TextView textView4 = (TextView) AppUtils.findChildViewById(viewRoot, id);
                                                        ConstraintLayout constraintLayout = (ConstraintLayout) viewRoot;
                                                        if (textView4 != null) {
                                                            // Only some of the located views are passed to the
                                                            // binding; tvTitle and tvWhatProblems are required
                                                            // to exist but are not stored.
                                                            return new ActivityUninstallEndBinding(constraintLayout, frameLayout, imageView, radioButton, radioButton2, appCompatRadioButton, radioGroup, appCompatRadioButton2, appCompatRadioButton3, appCompatRadioButton4, textView, textView3);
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
        // Reached only after a failed lookup. id still holds that view's id, so a missing
        // tvCancel, for example, produces its resource name in the message.
        String resourceName = viewRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupListeners() {
        ActivityUninstallEndBinding currentBinding = (ActivityUninstallEndBinding) super.binding;
        NullChecks.checkNotNull(currentBinding);
        currentBinding.ivBack.setOnClickListener(new ActivityActionClickListener(this, 1));
        currentBinding.tvCancel.setOnClickListener(new CancelClickListener(currentBinding, 0));
        // Uninstall starts disabled; the radio-group listener and the Uninstall click listener are
        // given the same binding object.
        currentBinding.tvUninstall.setEnabled(false);
        currentBinding.radioGroup.setOnCheckedChangeListener(new ReasonCheckedListener(currentBinding));
        currentBinding.tvUninstall.setOnClickListener(new UninstallClickListener(this, currentBinding));
    }

    @Override
    public final void loadAds() {
        // Status bar styling sits here because loadAds is the first hook BaseActivityNew calls
        // after setContentView.
        ScreenUtils.applyStatusBar(this, true);
        AdsManager adsManager = AdsManager.Holder.INSTANCE;
        // An ad the shared manager already holds is shown straight away; otherwise one is
        // requested with the admob_native unit id and shown from the load callback.
        if (adsManager.hasNativeAd()) {
            ActivityUninstallEndBinding currentBinding = (ActivityUninstallEndBinding) super.binding;
            NullChecks.checkNotNull(currentBinding);
            FrameLayout frameLayout = currentBinding.adView;
            NullChecks.checkExpressionNotNull(frameLayout, "binding.adView");
            AdsManager.showNative(adsManager, frameLayout, null, 6);
        } else {
            String string = this.getString(R.string.admob_native);
            NullChecks.checkExpressionNotNull(string, "getString(R.string.admob_native)");
            adsManager.loadNative(this, string);
            // Shows the native ad once it has loaded, if the screen is still alive
            final class NativeAdLoadedCallback extends LambdaBase implements Callback0 {
                @Override
                public final Object call() {
                    ActivityUninstallEnd activity = ActivityUninstallEnd.this;
                    int code = ActivityUninstallEnd.requestCode;
                    ActivityUninstallEndBinding currentBinding = (ActivityUninstallEndBinding) activity.binding;
                    // The callback can fire after onDestroy has cleared binding, so a null binding
                    // or adView skips showing the ad.
                    if (currentBinding != null) {
                        FrameLayout adView = currentBinding.adView;
                        if (adView != null) {
                            AdsManager manager = AdsManager.Holder.INSTANCE;
                            AdsManager.showNative(manager, adView, null, 6);
                        }
                    }
                    return UnitValue.INSTANCE;
                }

                public NativeAdLoadedCallback() {
                    super(0);
                }
            }
            // Assigned just after the load is started. Because the field lives on the shared
            // AdsManager instance, a later assignment from another screen replaces this callback.
            adsManager.onNativeLoaded = new NativeAdLoadedCallback();
        }
    }

    public final String getLocalizedString(int resId, Locale locale) {
        // Copies the current configuration so that only the locale differs and the activity's own
        // resources stay as they are. Passing Locale.FRENCH, for example, yields the French entry
        // if the app has one, otherwise the default resource.
        Configuration overrideConfiguration = new Configuration(this.getResources().getConfiguration());
        overrideConfiguration.setLocale(locale);
        Context localizedContext = this.createConfigurationContext(overrideConfiguration);
        String string = localizedContext.getString(resId);
        NullChecks.checkExpressionNotNull(string, "localizedContext.getString(resId)");
        return string;
    }

    @Override
    public final void onBackNavigate() {
        // Overrides the base hook so back closes this screen instead of calling handleBack.
        this.finish();
    }
}
