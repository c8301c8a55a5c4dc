package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block for a coroutine launch: runs the splash's startup action.
 */
class StartupTask(val action: StartupAction, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The action is a plain call, so this block never suspends.
        action()
    }
}
