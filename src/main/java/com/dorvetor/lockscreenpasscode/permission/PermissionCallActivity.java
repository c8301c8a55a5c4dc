/*
 * Shows the phone-state permission step on the shared permission layout and moves on to
 * MainActivity once READ_PHONE_STATE is granted. createBinding inflates the layout, loadAds fills
 * in this step's text, icon and step markers and wires the Allow button. onResume checks the grant
 * every time the screen comes back, so a grant made in a dialog or in settings advances the flow
 * straight away.
 */
package com.dorvetor.lockscreenpasscode.permission;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.dorvetor.lockscreenpasscode.BaseActivityNew;
import com.dorvetor.lockscreenpasscode.R;
import com.dorvetor.lockscreenpasscode.activity.MainActivity;

import unnamed.LayoutBinding;
import unnamed.MultiClickListener;
import unnamed.PermissionLayoutBinding;

public final class PermissionCallActivity extends BaseActivityNew {
    @Override
    public final void onBackNavigate() {
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Finishing after starting MainActivity keeps this step off the back stack once the
        // permission is held.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    public final LayoutBinding createBinding() {
        return PermissionLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void loadAds() {
        ((PermissionLayoutBinding) this.binding).imvStepOne.setImageResource(R.drawable.btn_passcode_round_normal);
        ((PermissionLayoutBinding) this.binding).imvStepTwo.setImageResource(R.drawable.btn_passcode_round_normal);
        ((PermissionLayoutBinding) this.binding).imvStepThree.setImageResource(R.drawable.btn_passcode_round_press);
        ((PermissionLayoutBinding) this.binding).tvTitle.setText(getString(R.string.tv_permission_call));
        ((PermissionLayoutBinding) this.binding).tvContent.setText(getString(R.string.tv_content_permission_call));
        ((PermissionLayoutBinding) this.binding).imvIcon.setImageResource(R.drawable.ic_permission_call);
        ((PermissionLayoutBinding) this.binding).btnAllow.setOnClickListener(new MultiClickListener(this, 3));
    }
}
