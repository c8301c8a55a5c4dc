/*
 * Uninstall screen that offers actions to change the passcode or wallpaper, a don't-uninstall
 * action, and an Uninstall action. Uninstall opens ActivityUninstallEnd and closes this screen.
 * Its binding is built by checking each expected view and failing with the name of the first one
 * missing. When MyApplication.flag is false, loadAds first initializes the Mobile Ads SDK;
 * otherwise it loads and shows a native ad into adView directly. openMainActivity requests a
 * native ad before moving to MainActivity and finishing.
 */
package com.dorvetor.lockscreenpasscode.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.MobileAds;
import com.dorvetor.lockscreenpasscode.BaseActivityNew;
import com.dorvetor.lockscreenpasscode.R;
import com.dorvetor.lockscreenpasscode.gallery.MyApplication;

import unnamed.ActivityUninstallFirstBinding;
import unnamed.AdsInitListener;
import unnamed.AdsManager;
import unnamed.AppUtils;
import unnamed.BackClickListener;
import unnamed.Callback1;
import unnamed.ChangePassClickListener;
import unnamed.ChangeWallpaperClickListener;
import unnamed.ClickUtils;
import unnamed.DontUninstallClickListener;
import unnamed.LambdaBase;
import unnamed.NullChecks;
import unnamed.ScreenUtils;
import unnamed.UnitValue;

public final class ActivityUninstallFirst extends BaseActivityNew<ActivityUninstallFirstBinding> {
    public static final int requestCode = 0;

    @Override
    public final ActivityUninstallFirstBinding createBinding() {
        LayoutInflater layoutInflater = this.getLayoutInflater();
        // Inflated detached; the root is cast to ConstraintLayout further down.
        View viewRoot = layoutInflater.inflate(R.layout.activity_uninstall_first, (ViewGroup) null, false);
        // id tracks the current lookup so the exception at the end can name whichever view was not
        // found.
        int id = R.id.adView;
        FrameLayout frameLayout = (FrameLayout) AppUtils.findChildViewById(viewRoot, id);
        if (frameLayout != null) {
            id = R.id.goToChangePass;
            ConstraintLayout constraintLayout = (ConstraintLayout) AppUtils.findChildViewById(viewRoot, id);
            if (constraintLayout != null) {
                id = R.id.goToChangeWallpaper;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) AppUtils.findChildViewById(viewRoot, id);
                if (constraintLayout2 != null) {
                    id = R.id.ivBack;
                    ImageView imageView = (ImageView) AppUtils.findChildViewById(viewRoot, id);
                    if (imageView != null) {
                        id = R.id.ivBanner;
                        ImageView imageView2 = (ImageView) AppUtils.findChildViewById(viewRoot, id);
                        if (imageView2 != null) {
                            id = R.id.ivChangeWallpaper;
                            ImageView imageView3 = (ImageView) AppUtils.findChildViewById(viewRoot, id);
                            if (imageView3 != null) {
                                id = R.id.ivImage;
                                ImageView imageView4 = (ImageView) AppUtils.findChildViewById(viewRoot, id);
                                if (imageView4 != null) {
                                    id = R.id.tv1;
                                    TextView textView = (TextView) AppUtils.findChildViewById(viewRoot, id);
                                    if (textView != null) {
                                        id = R.id.tv2;
                                        TextView textView2 = (TextView) AppUtils.findChildViewById(viewRoot, id);
                                        if (textView2 != null) {
                                            id = R.id.tvDontUninstall;
                                            TextView textView3 = (TextView) AppUtils.findChildViewById(viewRoot, id);
                                            if (textView3 != null) {
                                                id = R.id.tvGo;
                                                TextView textView4 = (TextView) AppUtils.findChildViewById(viewRoot, id);
                                                if (textView4 != null) {
                                                    id = R.id.tvGoWallpaper;
                                                    TextView textView5 = (TextView) AppUtils.findChildViewById(viewRoot, id);
                                                    if (textView5 != null) {
                                                        id = R.id.tvUninstall;
                                                        TextView textView6 = (TextView) AppUtils.findChildViewById(viewRoot, id);
                                                        ConstraintLayout constraintLayout3 = (ConstraintLayout) viewRoot;
                                                        if (textView6 != null) {
                                                            // Seven views are stored. ivBanner,
                                                            // ivChangeWallpaper, ivImage, tv1, tv2, tvGo and
                                                            // tvGoWallpaper must exist but are not kept.
                                                            return new ActivityUninstallFirstBinding(constraintLayout3, frameLayout, constraintLayout, constraintLayout2, imageView, textView3, textView6);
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
        String resourceName = viewRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupListeners() {
        ActivityUninstallFirstBinding binding = (ActivityUninstallFirstBinding) super.binding;
        NullChecks.checkNotNull(binding);
        binding.ivBack.setOnClickListener(new BackClickListener(this, 0));
        binding.tvDontUninstall.setOnClickListener(new DontUninstallClickListener(this, 0));
        binding.goToChangePass.setOnClickListener(new ChangePassClickListener(this, 3));
        binding.goToChangeWallpaper.setOnClickListener(new ChangeWallpaperClickListener(this, 1));
        TextView textView = binding.tvUninstall;
        NullChecks.checkExpressionNotNull(textView, "tvUninstall");
        // Opens the uninstall survey screen and closes this one
        final class UninstallClickAction extends LambdaBase implements Callback1 {
            @Override
            public final Object invoke(Object it) {
                View view = (View) it;
                NullChecks.checkParameterNotNull(view, "it");
                // The next screen is opened before this one finishes, and only after the view
                // argument has been checked as non-null.
                AppUtils.openActivity(ActivityUninstallFirst.this, new ActivityUninstallEnd(), (Bundle) null, 14);
                ActivityUninstallFirst.this.finish();
                return UnitValue.INSTANCE;
            }

            public UninstallClickAction() {
                super(1);
            }
        }
        // Unlike the other actions, Uninstall is wired through ClickUtils.setOnSafeClick with a
        // callback object rather than a plain click listener.
        ClickUtils.setOnSafeClick(textView, new UninstallClickAction());
    }

    @Override
    public final void loadAds() {
        ScreenUtils.applyStatusBar(this, true);
        // When the flag is false, the SDK is initialized with an AdsInitListener holding this
        // activity. Otherwise the native ad is loaded and shown into adView right away with the
        // admob_native unit id.
        if (!MyApplication.flag) {
            MobileAds.initialize(this, new AdsInitListener(this));
        } else {
            ActivityUninstallFirstBinding binding = (ActivityUninstallFirstBinding) super.binding;
            NullChecks.checkNotNull(binding);
            FrameLayout adView = binding.adView;
            NullChecks.checkExpressionNotNull(adView, "binding.adView");
            String string = this.getString(R.string.admob_native);
            NullChecks.checkExpressionNotNull(string, "getString(R.string.admob_native)");
            AdsManager.loadAndShowNative(this, adView, 2, true, string, null, 32);
        }
    }

    public final void openMainActivity(Bundle bundle) {
        AdsManager adsManager = AdsManager.Holder.INSTANCE;
        String string = this.getString(R.string.admob_native);
        NullChecks.checkExpressionNotNull(string, "context.getString(R.string.admob_native)");
        // A native ad is requested on the shared manager before the switch, using the same unit id
        // that loadAds uses.
        adsManager.preloadNative(this, string);
        AppUtils.openActivity(this, new MainActivity(), bundle, 12);
        this.finish();
    }

    @Override
    public final void onBackNavigate() {
        // Back closes the screen directly instead of reaching handleBack.
        this.finish();
    }

    @Override
    public final void onResume() {
        // Defers to BaseAppCompatActivity, which reapplies the window and activity settings on
        // each resume.
        super.onResume();
    }
}
