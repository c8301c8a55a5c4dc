package com.dorvetor.lockscreenpasscode;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Lifecycle;

/**
 * The wallpaper dialog's "from gallery" row: the dialog closes, an interstitial may show, then the
 * image picker opens for request 1 (through pendingAction 3 when an ad covered the screen).
 */
public final class GalleryClickListener implements View.OnClickListener, InterstitialHelper.Callback {
    private final MainActivityNew activity;
    private final Dialog dialog;

    public GalleryClickListener(MainActivityNew activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes first, whether or not an ad is ready.
        dialog.dismiss();
        InterstitialHelper.getInstance().showAd(activity, this);
    }

    @Override
    public void onAdFinished() {
        // Kept for onResume when an ad covered the screen; cleared here when the picker can open
        // now.
        activity.pendingAction = 3;
        if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            activity.pendingAction = MainActivityNew.INITIAL_STATE;
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            // Request code 1 is the one the activity's result handling must match for the chosen
            // image.
            activity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
        }
    }
}
