package unnamed

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Kept in memory only. It is false again on every process start, and every ConfigApp shares it.
 */
private var testDevice = false

/** Switches this device's test mode on or off for the premium screen's price handling. */
fun isTestDeviceEnable(enable: Boolean) {
    testDevice = enable
}

/**
 * The app's configuration as the premium screens read it: premium (bought, so ads are off) from
 * AppPreferences, the network state, and the test-device mode.
 */
class ConfigApp(private val context: Context) {

    companion object {
        /**
         * Not a singleton: each call wraps the context again. This holds because all state is in
         * preferences or the file-level flag.
         */
        @JvmStatic
        fun getInstance(context: Context) = ConfigApp(context)

        @JvmStatic
        fun get(context: Context) = ConfigApp(context)
    }

    /**
     * Each call reads the stored flag fresh, so a purchase recorded later shows at once.
     */
    fun isPro(): Boolean = AppPreferences.getInstance(context).isPremium

    val hasAdFree: Boolean
        get() = isPro()

    val isTestDevice: Boolean
        get() = testDevice

    /** The app's one network check (WallpaperUi's isNetworkAvailable). */
    val isConnected: Boolean
        get() = isNetworkAvailable(context)

    /** Fetches and activates the remote configuration again. */
    fun refresh() {
        // Not awaited. New values apply only once the fetch completes, and a failure goes
        // unreported here.
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
    }

    /** Ads are off for premium users. */
    fun isAdsRemoved(): Boolean = isPro()

    /**
     * Derived from premium alone, so buying premium turns the banner off.
     */
    fun isBannerEnabled(): Boolean = !isAdsRemoved()

    /** Whether the interstitial may be shown (AdManager.showInterstitial's setting). */
    fun interstitialSetting(): Boolean = !isAdsRemoved()

    /** Path of the image set as the lock-screen wallpaper (MY_PREFS "lock_wallpaper_path"), or null. */
    fun lockWallpaperPath(): String? =
        context.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).getString("lock_wallpaper_path", null)

    /**
     * lockWallpaperPath reads this key as null when unset; BackgroundPrefs reads it as empty.
     * apply() writes to disk later.
     */
    fun setLockWallpaperPath(path: String) {
        context.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).edit().putString("lock_wallpaper_path", path).apply()
    }

    /** Keeps the monthly price the premium screen loaded; this app sells no monthly product, so there is none to keep. */
    fun saveCurrentMonthlyCost() {}
}
