package com.dorvetor.lockscreenpasscode;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;

import unnamed.RateSettings;

/**
 * The rate prompt MainActivityNew shows on Back: its owner builds the dialog and wires the
 * buttons; whichever button leaves the app runs the callback.
 */
public final class RateDialog {
    public final Context context;
    public final Runnable callback;
    /**
     * ActionClickListener id 1 reads ratePrefs, dialog and callback directly, so they must be set
     * before that button is clicked.
     */
    public RateSettings ratePrefs;
    public Dialog dialog;
    public Button btnRate;
    public Button btnNo;
    public Button btnLate;

    public RateDialog(Context context, Runnable callback) {
        this.context = context;
        this.callback = callback;
    }
}
