package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Suspend block for a coroutine launch: waits delayMs, then runs the given block (a suspend
 * lambda whose body does not suspend).
 */
class DelayedTask(val delayMs: Long, val block: (Any?) -> Any?, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // delay suspends without blocking; if the scope is cancelled first, the block never runs.
        delay(delayMs)
        block.invoke(null)
    }
}
