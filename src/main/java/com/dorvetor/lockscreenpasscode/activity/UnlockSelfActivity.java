/*
 * Builds and runs a full-screen passcode screen: a ten-digit pad, up to six dots and a background
 * picture. loadAds does the setup work. It loads the background, then builds the digit-button and
 * dot lists. It reads the stored password from SharedPreferences so that the number of shown dots
 * matches its length, and adds a banner only on large screens. setupListeners gives each digit
 * button a NumberClickListener carrying that button's digit and wires the two back controls. It
 * reads numberButtons, so loadAds must run first. updatePasswordDots and setBackVisible let other
 * code fill dots and show or hide the back button on the binding that createBinding built.
 */
package com.dorvetor.lockscreenpasscode.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dorvetor.lockscreenpasscode.BaseActivityNew;
import com.dorvetor.lockscreenpasscode.R;
import com.dorvetor.lockscreenpasscode.gallery.MyApplication;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import unnamed.ActivityClickListener;
import unnamed.ActivityUnlockSelfBinding;
import unnamed.AdsHelper;
import unnamed.BackgroundPrefs;
import unnamed.BitmapLoader;
import unnamed.Checks;
import unnamed.CollectionUtils;
import unnamed.LayoutBinding;
import unnamed.NumberClickListener;
import unnamed.StateRunnable;
import unnamed.ViewClickListener;
import unnamed.ViewFinder;
import unnamed.ViewUtils;

/**
 * Every use of the LayoutBinding type parameter here is cast to ActivityUnlockSelfBinding, which
 * is the object createBinding returns.
 */
public final class UnlockSelfActivity extends BaseActivityNew<LayoutBinding> {
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Name of the private SharedPreferences file that loadAds opens to read the "password" entry.
     */
    public String prefsName = "MY_PREFS";
    /**
     * Digit buttons ordered so that the list index equals the digit shown: zeroBtn sits at 0 and
     * nineBtn at 9. The list is built in loadAds and is null until then.
     */
    public List<? extends ImageView> numberButtons;
    /**
     * The six passcode dots in screen order; built in loadAds and read by updatePasswordDots.
     */
    public List<? extends ImageView> passViews;
    /**
     * Length of the stored password string, which sets how many dots stay visible.
     */
    public int passwordLength;
    public SharedPreferences prefs;
    public final Handler handler = new Handler();
    /**
     * Taken from the ONLY_FINISH intent extra, which defaults to false when absent.
     */
    public boolean onlyFinish;
    /**
     * Background bitmap shown in imgUnlock. loadAds recycles the previous one before loading
     * again, so only one of these bitmaps is kept.
     */
    public Bitmap background;
    /**
     * Digits entered so far; starts empty.
     */
    public StringBuilder enteredPassword = new StringBuilder("");

    public final StateRunnable stateRunnable = new StateRunnable(this, 3);

    @Override
    public final LayoutBinding createBinding() {
        // Inflated with a null parent and attachToRoot false, so the layout root comes back
        // detached and the binding owns it.
        View view = getLayoutInflater().inflate(R.layout.activity_unlock_self, null, false);
        // id always holds the ID most recently looked up, so after a break it names the view that
        // was missing.
        int id;
        // Every required child must exist; the first missing one is reported below.
        missing:
        {
            id = R.id.back_btn;
            TextView backBtn = (TextView) ViewFinder.findChildViewById(view, id);
            if (backBtn == null) break missing;
            // Some views, such as cancel_btn, group1, the guidelines, imv_end, imv_top, ivLogo,
            // shakelayout and title_lock, are only checked for presence and are not passed to the
            // binding.
            id = R.id.cancel_btn;
            if ((TextView) ViewFinder.findChildViewById(view, id) == null) break missing;
            id = R.id.eight_btn;
            ImageView eightBtn = (ImageView) ViewFinder.findChildViewById(view, id);
            if (eightBtn == null) break missing;
            id = R.id.five_btn;
            ImageView fiveBtn = (ImageView) ViewFinder.findChildViewById(view, id);
            if (fiveBtn == null) break missing;
            id = R.id.four_btn;
            ImageView fourBtn = (ImageView) ViewFinder.findChildViewById(view, id);
            if (fourBtn == null) break missing;
            id = R.id.frameAds;
            FrameLayout frameAds = (FrameLayout) ViewFinder.findChildViewById(view, id);
            if (frameAds == null) break missing;
            id = R.id.group1;
            if ((ConstraintLayout) ViewFinder.findChildViewById(view, id) == null) break missing;
            id = R.id.guideline_botton;
            if ((Guideline) ViewFinder.findChildViewById(view, id) == null) break missing;
            id = R.id.guideline_end;
            if ((Guideline) ViewFinder.findChildViewById(view, id) == null) break missing;
            id = R.id.guideline_start;
            if ((Guideline) ViewFinder.findChildViewById(view, id) == null) break missing;
            id = R.id.img_unlock;
            ImageView imgUnlock = (ImageView) ViewFinder.findChildViewById(view, id);
            if (imgUnlock == null) break missing;
            id = R.id.imgpass1;
            ImageView imgpass1 = (ImageView) ViewFinder.findChildViewById(view, id);
            if (imgpass1 == null) break missing;
            id = R.id.imgpass2;
            ImageView imgpass2 = (ImageView) ViewFinder.findChildViewById(view, id);
            if (imgpass2 == null) break missing;
            id = R.id.imgpass3;
            ImageView imgpass3 = (ImageView) ViewFinder.findChildViewById(view, id);
            if (imgpass3 == null) break missing;
            id = R.id.imgpass4;
            ImageView imgpass4 = (ImageView) ViewFinder.findChildViewById(view, id);
            if (imgpass4 == null) break missing;
            id = R.id.imgpass5;
            ImageView imgpass5 = (ImageView) ViewFinder.findChildViewById(view, id);
            if (imgpass5 == null) break missing;
            id = R.id.imgpass6;
            ImageView imgpass6 = (ImageView) ViewFinder.findChildViewById(view, id);
            if (imgpass6 == null) break missing;
            id = R.id.imv_end;
            if ((ImageView) ViewFinder.findChildViewById(view, id) == null) break missing;
            id = R.id.imv_top;
            if ((ImageView) ViewFinder.findChildViewById(view, id) == null) break missing;
            id = R.id.ivBack;
            ImageView ivBack = (ImageView) ViewFinder.findChildViewById(view, id);
            if (ivBack == null) break missing;
            id = R.id.ivLogo;
            if ((ImageView) ViewFinder.findChildViewById(view, id) == null) break missing;
            id = R.id.lout_dot;
            RelativeLayout loutDot = (RelativeLayout) ViewFinder.findChildViewById(view, id);
            if (loutDot == null) break missing;
            id = R.id.nine_btn;
            ImageView nineBtn = (ImageView) ViewFinder.findChildViewById(view, id);
            if (nineBtn == null) break missing;
            id = R.id.one_btn;
            ImageView oneBtn = (ImageView) ViewFinder.findChildViewById(view, id);
            if (oneBtn == null) break missing;
            id = R.id.seven_btn;
            ImageView sevenBtn = (ImageView) ViewFinder.findChildViewById(view, id);
            if (sevenBtn == null) break missing;
            id = R.id.shakelayout;
            if ((LinearLayout) ViewFinder.findChildViewById(view, id) == null) break missing;
            id = R.id.six_btn;
            ImageView sixBtn = (ImageView) ViewFinder.findChildViewById(view, id);
            if (sixBtn == null) break missing;
            id = R.id.three_btn;
            ImageView threeBtn = (ImageView) ViewFinder.findChildViewById(view, id);
            if (threeBtn == null) break missing;
            id = R.id.title_lock;
            if ((TextView) ViewFinder.findChildViewById(view, id) == null) break missing;
            id = R.id.two_btn;
            ImageView twoBtn = (ImageView) ViewFinder.findChildViewById(view, id);
            if (twoBtn == null) break missing;
            id = R.id.zero_btn;
            ImageView zeroBtn = (ImageView) ViewFinder.findChildViewById(view, id);
            if (zeroBtn == null) break missing;
            // Reached only when every lookup succeeded; the cast assumes the layout root is a
            // ConstraintLayout.
            return new ActivityUnlockSelfBinding((ConstraintLayout) view, backBtn,
                    eightBtn, fiveBtn, fourBtn, frameAds, imgUnlock,
                    imgpass1, imgpass2, imgpass3, imgpass4, imgpass5,
                    imgpass6, ivBack, loutDot, nineBtn, oneBtn,
                    sevenBtn, sixBtn, threeBtn, twoBtn, zeroBtn);
        }
        // getResourceName returns the full package:type/entry name, which makes the error message
        // identify the missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupListeners() {
        LayoutBinding binding = this.binding;
        Checks.checkNotNull(binding);
        ((ActivityUnlockSelfBinding) binding).ivBack.setOnClickListener(new ViewClickListener(this, 1));
        // numberButtons is built in loadAds; if this runs first, the uninitialized-field error for
        // "listButton" is thrown instead.
        Iterable buttons = this.numberButtons;
        if (buttons == null) {
            Checks.throwUninitialized("listButton");
            throw null;
        } else {
            int index = 0;
            Iterator iterator = buttons.iterator();

            while (iterator.hasNext()) {
                Object item = iterator.next();
                // position is the list index, and because loadAds orders the buttons zero to nine
                // it equals the button's digit; the negative check only catches int overflow of
                // the counter.
                int position = index++;
                if (position < 0) {
                    CollectionUtils.throwIndexOverflow();
                    throw null;
                }

                ((ImageView) item).setOnClickListener(new NumberClickListener(this, position, 0));
            }

            binding = this.binding;
            Checks.checkNotNull(binding);
            ((ActivityUnlockSelfBinding) binding).backBtn.setOnClickListener(new ActivityClickListener(this, 1));
        }
    }

    @Override
    public final void loadAds() {
        String imagePath;
        // ONLY_FINISH is read before the background work, so the flag is set even if loading the
        // picture fails.
        this.onlyFinish = this.getIntent().getBooleanExtra("ONLY_FINISH", false);
        ViewUtils.setFullscreen(this, false);

        // Any exception while loading the background is printed and swallowed, so the digit pad,
        // dots and banner below are still set up.
        try {
            if (this.background != null) {
                this.background.recycle();
                this.background = null;
            }

            // An empty stored path selects the bundled asset; a non-empty path is loaded as a file
            // and falls back to the same asset if that load throws.
            imagePath = (new BackgroundPrefs(this)).getImagePath();
            DisplayMetrics display = new DisplayMetrics();
            // The bitmap is requested at the full display size in pixels, with width and height
            // passed in that order.
            this.getWindowManager().getDefaultDisplay().getMetrics(display);
            int height = display.heightPixels;
            int width = display.widthPixels;
            if (imagePath.length() == 0) {
                this.background = BitmapLoader.loadAsset(this, "imagebackground/a1.jpg", width, height);
            } else {
                try {
                    this.background = BitmapLoader.loadFile(this, Uri.fromFile(new File(imagePath)), width, height);
                } catch (Exception ignored) {
                    this.background = BitmapLoader.loadAsset(this, "imagebackground/a1.jpg", width, height);
                }
            }

            // The null check leaves imgUnlock showing its layout image when no bitmap was
            // produced.
            if (this.background != null) {
                LayoutBinding binding = this.binding;
                Checks.checkNotNull(binding);
                ((ActivityUnlockSelfBinding) binding).imgUnlock.setImageBitmap(this.background);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Array position fixes the digit each button sends: views[d] is the button for digit d,
        // and setupListeners passes that index on.
        ImageView[] views = new ImageView[10];
        LayoutBinding binding = this.binding;
        Checks.checkNotNull(binding);
        ImageView imageView = ((ActivityUnlockSelfBinding) binding).zeroBtn;
        Checks.checkExpressionValue(imageView, "binding.zeroBtn");
        views[0] = imageView;
        binding = this.binding;
        Checks.checkNotNull(binding);
        imageView = ((ActivityUnlockSelfBinding) binding).oneBtn;
        Checks.checkExpressionValue(imageView, "binding.oneBtn");
        views[1] = imageView;
        binding = this.binding;
        Checks.checkNotNull(binding);
        imageView = ((ActivityUnlockSelfBinding) binding).twoBtn;
        Checks.checkExpressionValue(imageView, "binding.twoBtn");
        views[2] = imageView;
        binding = this.binding;
        Checks.checkNotNull(binding);
        imageView = ((ActivityUnlockSelfBinding) binding).threeBtn;
        Checks.checkExpressionValue(imageView, "binding.threeBtn");
        views[3] = imageView;
        binding = this.binding;
        Checks.checkNotNull(binding);
        imageView = ((ActivityUnlockSelfBinding) binding).fourBtn;
        Checks.checkExpressionValue(imageView, "binding.fourBtn");
        views[4] = imageView;
        binding = this.binding;
        Checks.checkNotNull(binding);
        imageView = ((ActivityUnlockSelfBinding) binding).fiveBtn;
        Checks.checkExpressionValue(imageView, "binding.fiveBtn");
        views[5] = imageView;
        binding = this.binding;
        Checks.checkNotNull(binding);
        imageView = ((ActivityUnlockSelfBinding) binding).sixBtn;
        Checks.checkExpressionValue(imageView, "binding.sixBtn");
        views[6] = imageView;
        binding = this.binding;
        Checks.checkNotNull(binding);
        imageView = ((ActivityUnlockSelfBinding) binding).sevenBtn;
        Checks.checkExpressionValue(imageView, "binding.sevenBtn");
        views[7] = imageView;
        binding = this.binding;
        Checks.checkNotNull(binding);
        imageView = ((ActivityUnlockSelfBinding) binding).eightBtn;
        Checks.checkExpressionValue(imageView, "binding.eightBtn");
        views[8] = imageView;
        binding = this.binding;
        Checks.checkNotNull(binding);
        imageView = ((ActivityUnlockSelfBinding) binding).nineBtn;
        Checks.checkExpressionValue(imageView, "binding.nineBtn");
        views[9] = imageView;
        this.numberButtons = CollectionUtils.asList(views);
        // Six dots, matching the six imgpass views in the layout.
        ImageView[] views2 = new ImageView[6];
        binding = this.binding;
        Checks.checkNotNull(binding);
        imageView = ((ActivityUnlockSelfBinding) binding).imgpass1;
        Checks.checkExpressionValue(imageView, "binding.imgpass1");
        views2[0] = imageView;
        binding = this.binding;
        Checks.checkNotNull(binding);
        imageView = ((ActivityUnlockSelfBinding) binding).imgpass2;
        Checks.checkExpressionValue(imageView, "binding.imgpass2");
        views2[1] = imageView;
        binding = this.binding;
        Checks.checkNotNull(binding);
        imageView = ((ActivityUnlockSelfBinding) binding).imgpass3;
        Checks.checkExpressionValue(imageView, "binding.imgpass3");
        views2[2] = imageView;
        binding = this.binding;
        Checks.checkNotNull(binding);
        imageView = ((ActivityUnlockSelfBinding) binding).imgpass4;
        Checks.checkExpressionValue(imageView, "binding.imgpass4");
        views2[3] = imageView;
        binding = this.binding;
        Checks.checkNotNull(binding);
        imageView = ((ActivityUnlockSelfBinding) binding).imgpass5;
        Checks.checkExpressionValue(imageView, "binding.imgpass5");
        views2[4] = imageView;
        binding = this.binding;
        Checks.checkNotNull(binding);
        imageView = ((ActivityUnlockSelfBinding) binding).imgpass6;
        Checks.checkExpressionValue(imageView, "binding.imgpass6");
        views2[5] = imageView;
        this.passViews = CollectionUtils.asList(views2);
        SharedPreferences prefs = this.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);
        Checks.checkExpressionValue(prefs, "getSharedPreferences(MY_PREFS, prefMode)");
        this.prefs = prefs;
        // The password is read into the reused imagePath variable. A missing entry gives the empty
        // default, so length is 0; the null branch would fall back to 4.
        imagePath = prefs.getString("password", "");
        int length = imagePath != null ? imagePath.length() : 4;
        this.passwordLength = length;

        // Starts at index 1, so dot 0 keeps its layout visibility. With a stored password of
        // length 4, this shows dots 1 to 3.
        for (int i = 1; i < length; ++i) {
            List<? extends ImageView> passList = this.passViews;
            if (passList == null) {
                Checks.throwUninitialized("listPassView");
                throw null;
            }

            ViewUtils.show(passList.get(i));
        }

        // Hides the dots from length up to the sixth. For length 4 that is dots 4 and 5; for
        // length 0 it is all six.
        for (int i = length; i < 6; ++i) {
            List<? extends ImageView> passList = this.passViews;
            if (passList == null) {
                Checks.throwUninitialized("listPassView");
                throw null;
            }

            ViewUtils.hide(passList.get(i));
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Metrics are re-read here because the earlier values were scoped to the try block.
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        // Both limits are strict: a 1080 by 1920 display gets the banner, while exactly 720 by
        // 1280 does not.
        if (width > 720 && height > 1280) {
            binding = this.binding;
            Checks.checkNotNull(binding);
            FrameLayout frameAds = ((ActivityUnlockSelfBinding) binding).frameAds;
            Checks.checkExpressionValue(frameAds, "binding.frameAds");
            AdsHelper.showBanner(this, frameAds, 3, false, null, null, 56);
        }
    }

    @Override
    public final void onBackNavigate() {
        // Back opens the home screen rather than returning to the previous activity, and this
        // screen then finishes.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        // FLAG_ACTIVITY_NEW_TASK launches the home screen as its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        this.startActivity(intent);
        finish();
    }

    @Override
    public final void onDestroy() {
        // super.onDestroy is still called so the base activity can run its own teardown.
        MyApplication application = MyApplication.instance;
        super.onDestroy();
    }

    /**
     * Marks each dot whose index is below passwordLength as selected and clears the rest. With 3,
     * dots 0 to 2 are selected and 3 to 5 cleared; zero or a negative value clears all six.
     * passViews must already be built by loadAds.
     */
    public final void updatePasswordDots(int passwordLength) {
        Iterable dots = this.passViews;
        if (dots == null) {
            Checks.throwUninitialized("listPassView");
            throw null;
        } else {
            int index = 0;
            Iterator iterator = dots.iterator();

            while (iterator.hasNext()) {
                Object item = iterator.next();
                int i = index++;

                ((ImageView) item).setSelected(i < passwordLength);
            }

        }
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space in the layout, so hiding it does not
     * shift the views around it.
     */
    public final void setBackVisible(boolean isVisible) {
        LayoutBinding binding = this.binding;
        Checks.checkNotNull(binding);
        ((ActivityUnlockSelfBinding) binding).backBtn.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

}
