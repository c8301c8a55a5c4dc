package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.dorvetor.lockscreenpasscode.BaseActivityNew;

/**
 * Sends system Back (and the toolbar Up arrow, which BaseActivityNew routes through the same
 * dispatcher) to the screen's onBackNavigate.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    private final BaseActivityNew<ViewBindingBase> activity;

    public BackPressCallback(BaseActivityNew<ViewBindingBase> activity) {
        // Enabled from the start, so while it is registered, Back goes to onBackNavigate and not
        // to the default handling.
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        activity.onBackNavigate();
    }
}
