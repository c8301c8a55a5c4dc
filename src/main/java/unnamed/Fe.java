package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The background coroutine dispatcher (kotlinx Dispatchers.IO) the root premium screen loads its
 * prices on.
 */
public final class Fe {
    public static final CoroutineDispatcher b = Dispatchers.getIO();

    private Fe() {
    }
}
