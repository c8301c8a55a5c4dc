package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;

/**
 * The rate prompt shown on leaving the home screen: its owner builds the dialog and wires the
 * buttons; whichever button ends it runs the callback.
 */
public final class RateDialog {
    public final Context context;
    public final Action0 callback;
    /**
     * These fields stay null until the owner builds the dialog and wires its buttons.
     */
    public RatePreferences preferences;
    public Dialog dialog;
    public Button btnRate;
    public Button btnNo;
    public Button btnLate;

    public RateDialog(Context context, Action0 callback) {
        this.context = context;
        this.callback = callback;
    }
}
