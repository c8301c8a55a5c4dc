/*
 * Gives the unlock screen its keypad, passcode dots and controls as fields: ten digit ImageViews,
 * six imgpass ImageViews, backBtn, ivBack, imgUnlock, loutDot and frameAds. ActivityClickListener
 * id 1 trims the screen's entered password and then asks the screen to redraw the dots and the
 * back control from the new length. The binding only stores what it is given.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of R.layout.activity_unlock_self that UnlockSelfActivity keeps; it checks the layout's
 * other ids itself before building this.
 */
public final class ActivityUnlockSelfBinding implements LayoutBinding {
    public final ConstraintLayout rootView;
    public final TextView backBtn;
    public final ImageView eightBtn;
    public final ImageView fiveBtn;
    public final ImageView fourBtn;
    public final FrameLayout frameAds;
    public final ImageView imgUnlock;
    public final ImageView imgpass1;
    public final ImageView imgpass2;
    public final ImageView imgpass3;
    public final ImageView imgpass4;
    public final ImageView imgpass5;
    public final ImageView imgpass6;
    public final ImageView ivBack;
    public final RelativeLayout loutDot;
    public final ImageView nineBtn;
    public final ImageView oneBtn;
    public final ImageView sevenBtn;
    public final ImageView sixBtn;
    public final ImageView threeBtn;
    public final ImageView twoBtn;
    public final ImageView zeroBtn;

    /**
     * The digit buttons come in alphabetical order of their names, not 0 to 9, and eighteen
     * arguments are ImageViews, so a misplaced digit compiles and only shows up as a wrong key;
     * match this order exactly.
     */
    public ActivityUnlockSelfBinding(ConstraintLayout rootView, TextView backBtn, ImageView eightBtn,
            ImageView fiveBtn, ImageView fourBtn, FrameLayout frameAds, ImageView imgUnlock,
            ImageView imgpass1, ImageView imgpass2, ImageView imgpass3, ImageView imgpass4,
            ImageView imgpass5, ImageView imgpass6, ImageView ivBack, RelativeLayout loutDot,
            ImageView nineBtn, ImageView oneBtn, ImageView sevenBtn, ImageView sixBtn,
            ImageView threeBtn, ImageView twoBtn, ImageView zeroBtn) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.eightBtn = eightBtn;
        this.fiveBtn = fiveBtn;
        this.fourBtn = fourBtn;
        this.frameAds = frameAds;
        this.imgUnlock = imgUnlock;
        this.imgpass1 = imgpass1;
        this.imgpass2 = imgpass2;
        this.imgpass3 = imgpass3;
        this.imgpass4 = imgpass4;
        this.imgpass5 = imgpass5;
        this.imgpass6 = imgpass6;
        this.ivBack = ivBack;
        this.loutDot = loutDot;
        this.nineBtn = nineBtn;
        this.oneBtn = oneBtn;
        this.sevenBtn = sevenBtn;
        this.sixBtn = sixBtn;
        this.threeBtn = threeBtn;
        this.twoBtn = twoBtn;
        this.zeroBtn = zeroBtn;
    }

    /**
     * Narrowed to ConstraintLayout so the screen can use the root as one without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
