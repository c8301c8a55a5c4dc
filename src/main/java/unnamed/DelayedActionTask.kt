package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Suspend block for a coroutine launch: waits delayMillis, then runs the action.
 */
class DelayedActionTask(val delayMillis: Long, val action: () -> Unit, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // delay can be cancelled. If the scope is cancelled during the wait, the action never
        // runs.
        delay(delayMillis)
        action()
    }
}
