/*
 * This is the second of three permission steps, marked by drawing the middle step dot pressed.
 * onResume checks the overlay grant each time the screen comes back. Once the user has granted it
 * in system settings, the flow moves on to PermissionCallActivity and this step closes. The Allow
 * button is wired to SharedClickListener with id 10.
 */
package com.dorvetor.lockscreenpasscode.permission;

import android.content.Intent;
import android.provider.Settings;

import com.dorvetor.lockscreenpasscode.BaseActivityNew;
import com.dorvetor.lockscreenpasscode.R;

import unnamed.LayoutBinding;
import unnamed.PermissionLayoutBinding;
import unnamed.SharedClickListener;

/**
 * Permission step for drawing over other apps; it leads to the phone-state permission step.
 */
public final class PermissionOverlayActivity extends BaseActivityNew {
    @Override
    public final void onBackNavigate() {
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Checked on every resume, which also skips this step at once when the grant already
        // exists.
        if (Settings.canDrawOverlays(this)) {
            startActivity(new Intent(this, PermissionCallActivity.class));
            // Finishing keeps this step off the back stack, so Back from the call step does not
            // return here.
            finish();
        }
    }

    @Override
    public final LayoutBinding createBinding() {
        return PermissionLayoutBinding.inflate(getLayoutInflater());
    }

    /**
     * This hook does the view setup: it marks step two as current and fills in the overlay step's
     * title, text and icon.
     */
    @Override
    public final void loadAds() {
        ((PermissionLayoutBinding) this.binding).imvStepOne.setImageResource(R.drawable.btn_passcode_round_normal);
        ((PermissionLayoutBinding) this.binding).imvStepTwo.setImageResource(R.drawable.btn_passcode_round_press);
        ((PermissionLayoutBinding) this.binding).imvStepThree.setImageResource(R.drawable.btn_passcode_round_normal);
        ((PermissionLayoutBinding) this.binding).tvTitle.setText(getString(R.string.tv_permission_overlay));
        ((PermissionLayoutBinding) this.binding).tvContent.setText(getString(R.string.tv_content_permission_overlay));
        ((PermissionLayoutBinding) this.binding).imvIcon.setImageResource(R.drawable.ic_permission_overlay);
        ((PermissionLayoutBinding) this.binding).btnAllow.setOnClickListener(new SharedClickListener(this, 10));
    }
}
