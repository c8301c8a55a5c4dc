/*
 * Builds a dialog with no title from the dialog_permission layout and picks its title and text by
 * the type string. Any type other than the first two falls back to the call-permission texts.
 * Allow dismisses the dialog and then calls onConfirm with true and the type. Cancel and Back both
 * end in cancel(), so onCancel runs from the cancel listener in either case.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

import com.dorvetor.lockscreenpasscode.R;

/**
 * Explains one missing permission ("SETTING_PERMISSION", "OVERLAY_PERMISSION" or
 * "CALL_PERMISSION") before it is asked for: Allow runs onConfirm with true, Cancel (or Back)
 * runs onCancel.
 */
public final class PermissionDialog {
    private final Activity activity;
    private final String type;
    private final Action2 onConfirm;
    private final Action0 onCancel;

    public PermissionDialog(Activity activity, String type, Action2 onConfirm, Action0 onCancel) {
        this.activity = activity;
        this.type = type;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }

    public void show() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_permission);
        final int title;
        final int content;
        if ("SETTING_PERMISSION".equals(type)) {
            title = R.string.tv_permission_setting;
            content = R.string.tv_content_permission_setting;
        } else if ("OVERLAY_PERMISSION".equals(type)) {
            title = R.string.tv_permission_overlay;
            content = R.string.tv_content_permission_overlay;
        } else {
            title = R.string.tv_permission_call;
            content = R.string.tv_content_permission_call;
        }
        ((TextView) dialog.findViewById(R.id.tvDialogTitle)).setText(title);
        ((TextView) dialog.findViewById(R.id.tvDialogContent)).setText(content);
        // Dismissing, unlike cancelling, does not fire the cancel listener, so Allow never runs
        // onCancel.
        dialog.findViewById(R.id.btnDialogAllow).setOnClickListener(v -> {
            dialog.dismiss();
            onConfirm.invoke(Boolean.TRUE, type);
        });
        // Going through cancel() rather than dismiss() lets the cancel listener below treat this
        // button the same way as Back.
        dialog.findViewById(R.id.btnDialogCancel).setOnClickListener(v -> dialog.cancel());
        dialog.setOnCancelListener(d -> onCancel.invoke());
        dialog.show();
    }
}
