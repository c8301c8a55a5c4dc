package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlin.reflect.KProperty

/**
 * The app's own settings, kept in the "MY_PREFS" file. The Java screens read and write the
 * delegated flags through their delegate objects and [delegatedProperties] (also [PROPERTIES]).
 */
class AppPreferences(context: Context) {
    /**
     * This is the same file LanguageStore uses, so keys here must not clash with its keys.
     */
    private val prefs: SharedPreferences =
        context.getSharedPreferences(LanguageStore.PREFS_NAME, Context.MODE_PRIVATE)

    /** A boolean setting stored under [key]. */
    inner class Flag(private val key: String, private val defaultValue: Boolean) {
        // property is never read and may be null, so Java callers can pass null.
        operator fun getValue(thisRef: Any?, property: KProperty<*>?): Boolean =
            prefs.getBoolean(key, defaultValue)

        operator fun setValue(thisRef: Any?, property: KProperty<*>?, value: Boolean) {
            // apply() writes to disk later, but a read right after sees the new value.
            prefs.edit().putBoolean(key, value).apply()
        }
    }

    /** Set by what the billing flow records; nothing else makes the app premium. */
    var isPremium: Boolean by Flag("is_premium", false)

    /**
     * Starts false, so the intro counts as unseen until this is set.
     */
    var isIntroShown: Boolean by Flag("intro_shown", false)

    /**
     * Starts true, so native ads are on until switched off.
     */
    var isNativeAdEnabled: Boolean by Flag("native_ad_enabled", true)

    /** Suppresses the lock once, on the app's next return to the foreground. */
    @JvmField
    val skipLockOnResume = Flag("skip_lock_on_resume", false)

    /** The permission guide sheet was shown; it is not shown again. */
    @JvmField
    val guidePermissionShown = Flag("guide_permission_shown", false)

    /**
     * This is the same Flag object as guidePermissionShown. Both names read and write one key.
     */
    @JvmField
    val hideGuidePermission = guidePermissionShown

    /** Set just before the app opens its own settings page for a permission. */
    var skipLock: Boolean by skipLockOnResume

    /**
     * Private, but listed in delegatedProperties at index 7 so Java can pass it to the delegate.
     */
    private var guideShown: Boolean by guidePermissionShown

    companion object {
        /** Index 6 is the skip-lock flag, index 7 the guide flag; 3 to 5 are not used. */
        @JvmField
        val delegatedProperties: Array<KProperty<*>?> = arrayOf(
            AppPreferences::isPremium, AppPreferences::isIntroShown, AppPreferences::isNativeAdEnabled,
            null, null, null, AppPreferences::skipLock, AppPreferences::guideShown
        )

        /**
         * The same array object, not a copy.
         */
        @JvmField
        val PROPERTIES = delegatedProperties

        /**
         * Returns a new wrapper on each call. All state is in the preferences file, so every
         * instance sees the same values.
         */
        fun getInstance(context: Context): AppPreferences = AppPreferences(context)
    }
}
