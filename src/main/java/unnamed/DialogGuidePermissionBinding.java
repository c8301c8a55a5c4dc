/*
 * Holds the permission guide sheet's root layout and its OK button; getRoot hands back the root,
 * so code typed against ViewBindingBase can attach the sheet.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of layout dialog_guide_permission (the permission guide sheet). */
public final class DialogGuidePermissionBinding implements ViewBindingBase {
    public final ConstraintLayout rootView;
    public final Button tvOk;

    public DialogGuidePermissionBinding(ConstraintLayout rootView, Button tvOk) {
        this.rootView = rootView;
        this.tvOk = tvOk;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
