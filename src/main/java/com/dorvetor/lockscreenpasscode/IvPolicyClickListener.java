/*
 * Forwards clicks on the ivPolicy image to MainActivityNew; doClick hands the clicked view to the
 * activity's shared onClick method.
 */
package com.dorvetor.lockscreenpasscode;

import android.view.View;

import unnamed.ViewClickListener;

public final class IvPolicyClickListener extends ViewClickListener {
    public final MainActivityNew activity;

    public IvPolicyClickListener(MainActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClick(view);
    }
}
