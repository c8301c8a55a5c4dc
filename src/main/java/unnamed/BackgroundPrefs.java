package unnamed;

import android.content.Context;

/**
 * The lock background the user chose: the image path the wallpaper screens save (ConfigApp's
 * MY_PREFS "lock_wallpaper_path"); empty when none was chosen.
 */
public final class BackgroundPrefs {

    private final Context context;

    public BackgroundPrefs(Context context) {
        this.context = context;
    }

    public String getImagePath() {
        // Read on every call, so a new choice shows without a new instance. Returns empty, not
        // null, when unset.
        return context.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).getString("lock_wallpaper_path", "");
    }
}
