package unnamed

import com.dorvetor.lockscreenpasscode.SplashActivity

/**
 * The remote config failed or took too long: only the loading timer runs, and it leads on to the
 * main screen without an ad.
 */
class SplashFailureCallback(private val activity: SplashActivity) : () -> Unit {
    override fun invoke() {
        // No ad timer starts here, so no app-open ad follows.
        activity.loadingTimer.start()
    }
}
