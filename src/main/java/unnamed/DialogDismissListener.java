package unnamed;

import android.content.DialogInterface;

import com.dorvetor.lockscreenpasscode.activity.MainActivity;

/** The exit dialog closed: it leaves the screens on view and the banner comes back. */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    private final MainActivity activity;

    public DialogDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        ActivityStateTracker.INSTANCE.onActivityPaused("DialogExitApp");
        final ActivityHomeBinding binding = (ActivityHomeBinding) activity.binding;
        // The binding is null once the screen's views are gone; then there is no banner to bring
        // back.
        if (binding != null) {
            ViewUtils.show(binding.adView);
        }
    }
}
