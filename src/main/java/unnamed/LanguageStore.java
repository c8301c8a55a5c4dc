package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorvetor.lockscreenpasscode.gallery.MyApplication;

/**
 * The saved language code, "language_code" in the app's "MY_PREFS" file (where MainActivityNew
 * reads it too); null when nothing was saved, "" for the system language. The int argument is the
 * compiler's default-argument mask: the store is the application's.
 */
public class LanguageStore {
    public static final String PREFS_NAME = "MY_PREFS";
    public static final String KEY_LANGUAGE = "language_code";

    public final SharedPreferences preferences;

    /**
     * The argument is ignored; the store is always the application's.
     */
    public LanguageStore(int defaultMask) {
        // MyApplication.instance must be set before any store is made.
        this.preferences = MyApplication.instance.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getLanguageCode() {
        // The null default tells "never saved" apart from "" (the system language).
        return preferences.getString(KEY_LANGUAGE, null);
    }

    public String read() {
        return getLanguageCode();
    }
}
