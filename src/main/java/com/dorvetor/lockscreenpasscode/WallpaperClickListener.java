package com.dorvetor.lockscreenpasscode;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.dorvetor.lockscreenpasscode.gallery.GalleryBackground;

/**
 * The wallpaper dialog's "built-in backgrounds" row: the dialog closes, an interstitial may show,
 * then the backgrounds gallery opens (through pendingAction 2 when an ad covered the screen).
 */
public final class WallpaperClickListener implements View.OnClickListener, InterstitialHelper.Callback {
    private final MainActivityNew activity;
    private final Dialog dialog;

    public WallpaperClickListener(MainActivityNew activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Closes the dialog before the ad, which may or may not show.
        dialog.dismiss();
        InterstitialHelper.getInstance().showAd(activity, this);
    }

    @Override
    public void onAdFinished() {
        // Recorded before the lifecycle check so onResume can open the gallery after an ad;
        // cleared when it opens here instead.
        activity.pendingAction = 2;
        if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            activity.pendingAction = MainActivityNew.INITIAL_STATE;
            activity.startActivity(new Intent(activity, GalleryBackground.class));
        }
    }
}
