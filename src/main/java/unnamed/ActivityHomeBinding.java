/*
 * Holds the home screen's views as fields for the screen and its listeners: ActivityClickListener
 * sets switchFingerprint from the flipped saved fingerprint state, and ActivityResultHandler shows
 * adView again after a permission page. The caller builds it from views it has already found;
 * nothing here inflates or checks them.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of layout activity_home (the home screen); MainActivity looks the views up. */
public final class ActivityHomeBinding implements ScreenBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout adView;
    public final ConstraintLayout ctlChangeLanguage;
    public final ConstraintLayout ctlChangePass;
    public final ConstraintLayout ctlChangeWallpaper;
    public final ConstraintLayout ctlEnableFingerprint;
    public final ConstraintLayout ctlEnableLock;
    public final ConstraintLayout ctlPolicy;
    public final ImageView ivPro;
    public final Switch switchFingerprint;
    public final Switch switchLock;

    /**
     * Seven arguments are ConstraintLayouts and two are Switches, so a swapped pair still
     * compiles; pass them in this declared order, and note that no argument is checked for null.
     */
    public ActivityHomeBinding(ConstraintLayout rootView, FrameLayout adView, ConstraintLayout ctlChangeLanguage,
            ConstraintLayout ctlChangePass, ConstraintLayout ctlChangeWallpaper, ConstraintLayout ctlEnableFingerprint,
            ConstraintLayout ctlEnableLock, ConstraintLayout ctlPolicy, ImageView ivPro, Switch switchFingerprint,
            Switch switchLock) {
        this.rootView = rootView;
        this.adView = adView;
        this.ctlChangeLanguage = ctlChangeLanguage;
        this.ctlChangePass = ctlChangePass;
        this.ctlChangeWallpaper = ctlChangeWallpaper;
        this.ctlEnableFingerprint = ctlEnableFingerprint;
        this.ctlEnableLock = ctlEnableLock;
        this.ctlPolicy = ctlPolicy;
        this.ivPro = ivPro;
        this.switchFingerprint = switchFingerprint;
        this.switchLock = switchLock;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
