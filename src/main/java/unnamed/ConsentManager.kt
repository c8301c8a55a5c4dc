package unnamed

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

/**
 * The app's wrapper over the User Messaging Platform consent: asks for the consent state, shows
 * the form when one is required, and keeps in MY_PREFS that the consent flow was completed.
 */
class ConsentManager(context: Context) {

    private val appContext: Context = context.applicationContext

    private val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)
    private val prefs = appContext.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE)

    /** True once the last consent flow has ended, whatever its outcome. */
    @Volatile
    var isGatheringDone = false
        private set

    fun canRequestAds(): Boolean = consentInformation.canRequestAds()

    fun isConsentCompleted(): Boolean = prefs.getBoolean(KEY_CONSENT_COMPLETED, false)

    /** Updates the consent state and shows the form if required; an error ends the flow uncompleted. */
    fun gatherConsent(activity: Activity) {
        isGatheringDone = false
        consentInformation.requestConsentInfoUpdate(
            activity,
            ConsentRequestParameters.Builder().build(),
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                    if (formError == null) {
                        prefs.edit().putBoolean(KEY_CONSENT_COMPLETED, true).apply()
                    }
                    isGatheringDone = true
                }
            },
            { isGatheringDone = true }
        )
    }

    companion object {
        const val KEY_CONSENT_COMPLETED = "CONSENT_COMPLETED"

        @Volatile
        private var instance: ConsentManager? = null

        @JvmStatic
        fun getInstance(context: Context): ConsentManager =
            instance?.takeIf { it.appContext === context.applicationContext }
                ?: ConsentManager(context).also { instance = it }
    }
}
