package unnamed

import com.dorvetor.lockscreenpasscode.activity.SplashActivity

/**
 * Whether the consent flow started by the splash has ended.
 */
class ConsentCheckAction(val activity: SplashActivity) : () -> Boolean {
    /**
     * ConsentWaitTask polls this each step. It reads the shared instance's volatile flag.
     */
    override fun invoke(): Boolean = ConsentManager.getInstance(activity).isGatheringDone
}
