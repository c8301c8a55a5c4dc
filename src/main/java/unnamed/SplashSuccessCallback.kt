package unnamed

import com.dorvetor.lockscreenpasscode.SplashActivity

/**
 * The remote config came in: the ad timer runs (it leads to the app-open ad) with the loading timer
 * behind it, which the ad timer stops when it finishes.
 */
class SplashSuccessCallback(private val activity: SplashActivity) : () -> Unit {
    override fun invoke() {
        // The loading timer runs too, so the screen moves on even without an ad.
        activity.loadingTimer.start()
        activity.adTimer.start()
    }
}
