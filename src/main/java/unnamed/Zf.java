package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * R8 name of the main dispatcher holder; {@code b} is kotlinx Dispatchers.Main.
 */
public final class Zf {
    public static final CoroutineDispatcher b = AppDispatchers.main;

    private Zf() {
    }
}
