package unnamed

import com.dorvetor.lockscreenpasscode.activity.SplashActivity

/**
 * The splash's next step after a scheduled delay: the app-open ad, which then leads on.
 */
class DelayedStepAction(val activity: SplashActivity) : () -> Unit {
    /**
     * Runs once the scheduled delay ends; the activity is held until then.
     */
    override fun invoke() {
        activity.showAppOpenAd()
    }
}
