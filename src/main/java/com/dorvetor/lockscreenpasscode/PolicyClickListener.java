/*
 * Forwards clicks on the ctl_policy layout to MainActivityNew, handing the clicked view to the
 * activity's shared onClick method.
 */
package com.dorvetor.lockscreenpasscode;

import android.view.View;

import unnamed.ViewClickListener;

public final class PolicyClickListener extends ViewClickListener {
    public final MainActivityNew activity;

    public PolicyClickListener(MainActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClick(view);
    }
}
