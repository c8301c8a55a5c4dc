package unnamed

import com.dorvetor.lockscreenpasscode.activity.SplashActivity

/**
 * Splash step once consent allows going on (at once, or after the consent flow ended or its
 * wait ran out): from here the splash may navigate (also on a later resume); it initialises the
 * ads and goes on through the app-open ad.
 */
class ConsentFinishAction(val activity: SplashActivity) : () -> Unit {
    override fun invoke() {
        // Set before the ad steps, so navigation is allowed even if the ad finishes at once.
        activity.readyToNavigate = true
        activity.initAds()
        activity.showAppOpenAd()
    }
}

/** The same step when ads may already be requested at start. */
typealias ConsentReadyAction = ConsentFinishAction
