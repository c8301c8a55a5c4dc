/*
 * Shows the permission guide as a transparent, full-width sheet pinned to the bottom of the
 * screen. createBinding inflates the layout and checks its views, and setupListeners styles the
 * window and makes the OK button close the screen. onDestroy records in AppPreferences that the
 * guide was shown. Both the OK button and back navigation just finish, so each of these exits ends
 * in onDestroy and sets the flag.
 */
package com.dorvetor.lockscreenpasscode.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvetor.lockscreenpasscode.BaseActivityNew;
import com.dorvetor.lockscreenpasscode.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.ClickUtils;
import unnamed.DialogGuidePermissionBinding;
import unnamed.ViewBindingBase;

public final class DialogGuidePermissionActivity extends BaseActivityNew {
    /**
     * Each required view is looked up in turn while i holds the ID of the one being checked, so
     * the exception names the first missing view. ivLogo and switch1 must exist but are not kept
     * in the binding; only the root and the OK button are.
     */
    @Override
    public final ViewBindingBase createBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_guide_permission, (ViewGroup) null, false);
        int i = R.id.ivLogo;
        if (((ImageView) AppUtils.findChildViewById(inflate, R.id.ivLogo)) != null) {
            i = R.id.switch1;
            if (((Switch) AppUtils.findChildViewById(inflate, R.id.switch1)) != null) {
                i = R.id.tvOk;
                Button button = (Button) AppUtils.findChildViewById(inflate, R.id.tvOk);
                if (button != null) {
                    return new DialogGuidePermissionBinding((ConstraintLayout) inflate, button);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void setupListeners() {
        // Clears the window's default background so only the inflated layout is drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Full width and content height, pinned to the bottom.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        DialogGuidePermissionBinding dialogBinding = (DialogGuidePermissionBinding) this.binding;
        Intrinsics.checkNotNull(dialogBinding);
        Button button = dialogBinding.tvOk;
        Intrinsics.checkNotNullExpressionValue(button, "binding.tvOk");
        // After finishing, this returns Unit, as a Kotlin Function1 must; the click argument is
        // only null-checked.
        final class FinishClickAction extends Lambda<Object> implements Function1<Object, Object> {
            @Override
            public final Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter(obj, "it");
                DialogGuidePermissionActivity.this.finish();
                return Unit.INSTANCE;
            }

            public FinishClickAction() {
                super(1);
            }
        }
        ClickUtils.setOnSafeClick(button, new FinishClickAction());
    }

    @Override
    public final void onDestroy() {
        // Written in onDestroy rather than in the click handler, so the flag is set whichever way
        // the screen closes, including a destroy caused by a configuration change.
        AppPreferences preferences = AppPreferences.Companion.getInstance(this);
        preferences.guidePermissionShown.setValue(preferences, AppPreferences.delegatedProperties[7], Boolean.TRUE);
        super.onDestroy();
    }

    @Override
    public final void onBackNavigate() {
        finish();
    }
}
