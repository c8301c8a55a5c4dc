/*
 * Keeps the first uninstall screen's views as fields: the goToChangePass and goToChangeWallpaper
 * rows, the don't-uninstall and uninstall texts, the back image and the ad container. Views arrive
 * already found and are stored unchecked.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of layout activity_uninstall_first. */
public final class ActivityUninstallFirstBinding implements ViewBindingBase {
    public final ConstraintLayout rootView;
    public final FrameLayout adView;
    public final ConstraintLayout goToChangePass;
    public final ConstraintLayout goToChangeWallpaper;
    public final ImageView ivBack;
    public final TextView tvDontUninstall;
    public final TextView tvUninstall;

    /**
     * The goToChangePass and goToChangeWallpaper rows, and the two TextViews, share types, so a
     * swap still compiles; pass them in this order.
     */
    public ActivityUninstallFirstBinding(ConstraintLayout rootView, FrameLayout adView, ConstraintLayout goToChangePass,
            ConstraintLayout goToChangeWallpaper, ImageView ivBack, TextView tvDontUninstall, TextView tvUninstall) {
        this.rootView = rootView;
        this.adView = adView;
        this.goToChangePass = goToChangePass;
        this.goToChangeWallpaper = goToChangeWallpaper;
        this.ivBack = ivBack;
        this.tvDontUninstall = tvDontUninstall;
        this.tvUninstall = tvUninstall;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
