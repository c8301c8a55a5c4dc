/*
 * Stores the language screen's views as plain final fields; no view is looked up or checked here,
 * so whatever the caller passes, null included, is what the screen gets.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of layout activity_language, bound by hand in LanguageActivity.createBinding().
 */
public final class ActivityLanguageBinding implements ViewBindingBase {
    public final ConstraintLayout rootView;
    public final FrameLayout adContainerView;
    public final ImageView ivBack;
    public final ProgressBar ivLoading;
    public final TextView ivSave;
    public final RecyclerView rvLanguage;

    public ActivityLanguageBinding(ConstraintLayout rootView, FrameLayout adContainerView, ImageView ivBack, ProgressBar ivLoading, TextView ivSave, RecyclerView rvLanguage) {
        this.rootView = rootView;
        this.adContainerView = adContainerView;
        this.ivBack = ivBack;
        this.ivLoading = ivLoading;
        this.ivSave = ivSave;
        this.rvLanguage = rvLanguage;
    }

    /**
     * Returns ConstraintLayout rather than View, so code holding this type can use the root as a
     * ConstraintLayout without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
