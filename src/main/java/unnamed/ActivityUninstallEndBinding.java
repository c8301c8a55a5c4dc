/*
 * Keeps the uninstall survey's views as fields: the reason radio buttons with their group, the
 * cancel and uninstall texts, the back image and the ad container. The caller passes views already
 * found; the binding neither inflates nor checks them, and getRoot() returns the survey's top
 * layout.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of layout activity_uninstall_end (the uninstall survey). */
public final class ActivityUninstallEndBinding implements ViewBindingBase {
    public final ConstraintLayout rootView;
    public final FrameLayout adView;
    public final ImageView ivBack;
    public final RadioButton radioBugs;
    public final RadioButton radioDifficultToUse;
    /**
     * radioBugs and radioDifficultToUse are plain RadioButtons, while this and the other remaining
     * reasons are AppCompatRadioButtons; code that treats all reasons alike should use
     * RadioButton, the type they all share.
     */
    public final AppCompatRadioButton radioFin;
    public final RadioGroup radioGroup;
    public final AppCompatRadioButton radioScreenNotLock;
    public final AppCompatRadioButton radioTooManyAds;
    public final AppCompatRadioButton radioWallpaperIsNotAttractive;
    public final TextView tvCancel;
    public final TextView tvUninstall;

    /**
     * The four AppCompatRadioButton arguments, and likewise the two TextViews, can be swapped
     * without a compile error, so keep this exact order.
     */
    public ActivityUninstallEndBinding(ConstraintLayout rootView, FrameLayout adView, ImageView ivBack,
            RadioButton radioBugs, RadioButton radioDifficultToUse, AppCompatRadioButton radioFin, RadioGroup radioGroup,
            AppCompatRadioButton radioScreenNotLock, AppCompatRadioButton radioTooManyAds,
            AppCompatRadioButton radioWallpaperIsNotAttractive, TextView tvCancel, TextView tvUninstall) {
        this.rootView = rootView;
        this.adView = adView;
        this.ivBack = ivBack;
        this.radioBugs = radioBugs;
        this.radioDifficultToUse = radioDifficultToUse;
        this.radioFin = radioFin;
        this.radioGroup = radioGroup;
        this.radioScreenNotLock = radioScreenNotLock;
        this.radioTooManyAds = radioTooManyAds;
        this.radioWallpaperIsNotAttractive = radioWallpaperIsNotAttractive;
        this.tvCancel = tvCancel;
        this.tvUninstall = tvUninstall;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
