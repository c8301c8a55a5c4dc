package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App settings the wallpaper screens read: ad switches (off for premium users) and the path of
 * the image set as the lock-screen wallpaper.
 */
public class ConfigApp {
    public static final String PREFS_NAME = "MY_PREFS";
    public static final String KEY_LOCK_WALLPAPER_PATH = "lock_wallpaper_path";

    private final Context context;

    public ConfigApp(Context context) {
        this.context = context.getApplicationContext();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean isAdsRemoved() {
        return AppPreferences.Companion.getInstance(context).isPremium();
    }

    public boolean isBannerEnabled() {
        return !isAdsRemoved();
    }

    public String lockWallpaperPath() {
        return prefs().getString(KEY_LOCK_WALLPAPER_PATH, null);
    }

    public void setLockWallpaperPath(String path) {
        prefs().edit().putString(KEY_LOCK_WALLPAPER_PATH, path).apply();
    }
}
