package unnamed

import androidx.lifecycle.ViewModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

/**
 * Remote config for the older splash: fetches and activates it, waiting at most timeoutMs, then
 * runs onSuccess, or onFailure when it failed or took too long, on the main thread.
 */
class RemoteConfigViewModel : ViewModel() {

    suspend fun fetchConfig(timeoutMs: Long, onSuccess: () -> Unit, onFailure: () -> Unit) {
        // On timeout the result is null, which counts as a failure.
        val fetched = withTimeoutOrNull(timeoutMs) {
            suspendCancellableCoroutine<Boolean> { continuation ->
                FirebaseRemoteConfig.getInstance().fetchAndActivate()
                    .addOnCompleteListener(Runnable::run) { task -> continuation.resume(task.isSuccessful) }
            }
        } ?: false
        // The callbacks run on Main whatever thread the fetch finished on.
        withContext(Dispatchers.Main) { if (fetched) onSuccess() else onFailure() }
    }
}
