package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The main-thread coroutine dispatcher (kotlinx Dispatchers.Main).
 */
public final class AppDispatchers {
    /**
     * Resolved once, when this class is first loaded.
     */
    public static final CoroutineDispatcher main = Dispatchers.getMain();

    private AppDispatchers() {
    }
}
