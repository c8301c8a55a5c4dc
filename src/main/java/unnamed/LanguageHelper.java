/*
 * Forwards dialog setup to LocaleManager: one call sets up a window, the other applies a language
 * code to a context's resources, where an empty code means the system language.
 */
package unnamed;

import android.content.Context;
import android.view.Window;

/**
 * Another name of LocaleManager, used for dialogs.
 */
public final class LanguageHelper {
    public static final LanguageHelper INSTANCE = new LanguageHelper();

    private LanguageHelper() {
    }

    public void applyToWindow(Window window) {
        LocaleManager.INSTANCE.setupWindow(window);
    }

    public void applyLocale(Context context, String languageCode) {
        LocaleManager.INSTANCE.applyLanguage(context, languageCode);
    }
}
