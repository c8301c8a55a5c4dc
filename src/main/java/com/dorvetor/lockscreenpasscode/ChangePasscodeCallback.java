package com.dorvetor.lockscreenpasscode;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;

import com.dorvetor.lockscreenpasscode.passcode.ActivityCreatePasscode;
import com.dorvetor.lockscreenpasscode.passcode.ActivityPasscodeOld;

/**
 * After the "change passcode" interstitial: the passcode screen opens (the old-passcode one when a
 * passcode is saved, else the create one). When an ad covered the screen, onResume opens it
 * through pendingAction 1; with no ad the screen is still resumed, so it opens here.
 */
public final class ChangePasscodeCallback implements InterstitialHelper.Callback {
    private final MainActivityNew activity;

    public ChangePasscodeCallback(MainActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFinished() {
        // Set first so onResume can open the screen when an ad covered the activity; cleared below
        // when it opens here, so it opens only once.
        activity.pendingAction = 1;
        if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            activity.pendingAction = MainActivityNew.INITIAL_STATE;
            // An empty saved passcode counts as none, so the create screen opens.
            String password = activity.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).getString("password", "");
            activity.startActivity(new Intent(activity, password.length() > 0 ? ActivityPasscodeOld.class : ActivityCreatePasscode.class));
        }
    }
}
