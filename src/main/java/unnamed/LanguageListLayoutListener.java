package unnamed;

import android.view.ViewTreeObserver;

import com.dorvetor.lockscreenpasscode.language.LanguageActivity;

/**
 * Once the language list is laid out, brings the selected row into view, then stops listening.
 */
public final class LanguageListLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final LanguageActivity activity;

    public LanguageListLayoutListener(LanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        ActivityLanguageBinding binding = (ActivityLanguageBinding) activity.binding;
        // A null binding leaves the listener registered, so it tries again on the next layout.
        if (binding == null) return;
        // Removed first, so later layouts, such as the one the scroll causes, do not scroll again.
        binding.rvLanguage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        binding.rvLanguage.scrollToPosition(activity.languageAdapter.selectedPosition());
    }
}
