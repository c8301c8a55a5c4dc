package unnamed

import com.dorvetor.lockscreenpasscode.activity.SplashActivity

/**
 * First step of the splash: starts its pause guard, which fills the progress bar (max 2000
 * units, one per millisecond) and stops while the screen is paused.
 */
class StartupAction(val activity: SplashActivity) : () -> Unit {
    override fun invoke() {
        // Progress equals the elapsed milliseconds: 500 ms in gives 500 of 2000.
        activity.pauseGuard.start(activity.progressIndicator.max.toLong()) { elapsed ->
            activity.progressIndicator.progress = elapsed.toInt()
        }
    }
}
