package unnamed

import com.dorvetor.lockscreenpasscode.activity.SplashActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Suspend block for a coroutine launch: starts the consent flow on the splash, waits until the
 * check says it has ended or waitMillis have passed, then runs the finish action.
 */
class ConsentWaitTask(
    val activity: SplashActivity,
    val waitMillis: Int,
    val check: ConsentCheckAction,
    val finish: ConsentFinishAction,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Started inside the coroutine, so the flag is reset before the first check.
        ConsentManager.getInstance(activity).gatherConsent(activity)
        var waited = 0L
        // Example: waitMillis 3000 allows at most 30 steps of 100 ms. A waitMillis of 0 or less
        // skips the wait.
        while (!check() && waited < waitMillis) {
            delay(STEP)
            waited += STEP
        }
        // Runs whether consent ended or the time ran out, so the splash goes on either way.
        finish()
    }

    companion object {
        const val STEP = 100L
    }
}
