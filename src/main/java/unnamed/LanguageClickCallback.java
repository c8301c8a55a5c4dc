package unnamed;

import com.dorvetor.lockscreenpasscode.language.LanguageActivity;

/**
 * A tap on a language row: that row becomes the selection of the screen and of the list.
 */
public final class LanguageClickCallback {
    private final LanguageActivity activity;

    public LanguageClickCallback(LanguageActivity activity) {
        this.activity = activity;
    }

    public final void onClick(LanguageItem item) {
        // Both copies must be set: Save stores the activity's copy, and the rows show the
        // adapter's.
        activity.selectedLanguage = item.code;
        activity.languageAdapter.setSelectedLanguage(item.code);
    }
}
