/*
 * Forwards clicks on the ivPro view to MainActivityNew; doClick passes the view to the activity's
 * shared onClick handler.
 */
package com.dorvetor.lockscreenpasscode;

import android.view.View;

import unnamed.ViewClickListener;

public final class ProClickListener extends ViewClickListener {
    public final MainActivityNew activity;

    public ProClickListener(MainActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClick(view);
    }
}
