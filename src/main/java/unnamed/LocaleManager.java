package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.Window;

import java.util.Locale;

/**
 * Applies a language code to a context's resources (an empty code means the system language) and
 * sets up a screen's or dialog's window.
 */
public final class LocaleManager {
    public static final LocaleManager INSTANCE = new LocaleManager();

    private LocaleManager() {
    }

    public void applyLanguage(Context context, String languageCode) {
        // Resources.getSystem gives the device's own first locale, which the setDefault below does
        // not change.
        Locale locale = languageCode.isEmpty()
                ? Resources.getSystem().getConfiguration().getLocales().get(0) : new Locale(languageCode);
        // Changes the default locale for the whole process, formatting included.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // Works on a copy, so the live configuration changes only through updateConfiguration.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        // Updates this context's resources in place; views already inflated keep their old texts.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public void setupWindow(Window window) {
        ScreenUtils.configureWindow(window);
    }
}
