/*
 * Shows the write-settings permission step and moves on to PermissionOverlayActivity once
 * Settings.System.canWrite reports the grant, checked on every resume.
 */
package com.dorvetor.lockscreenpasscode.permission;

import android.content.Intent;
import android.provider.Settings;

import com.dorvetor.lockscreenpasscode.BaseActivityNew;

import unnamed.LayoutBinding;
import unnamed.PermissionLayoutBinding;
import unnamed.SharedClickListener;

public final class PermissionSettingActivity extends BaseActivityNew {
    @Override
    public final void onBackNavigate() {
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Checking here rather than once at creation catches a grant made on the system settings
        // screen when the user returns.
        if (Settings.System.canWrite(this)) {
            startActivity(new Intent(this, PermissionOverlayActivity.class));
            finish();
        }
    }

    @Override
    public final LayoutBinding createBinding() {
        return PermissionLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void loadAds() {
        ((PermissionLayoutBinding) this.binding).btnAllow.setOnClickListener(new SharedClickListener(this, 9));
    }
}
