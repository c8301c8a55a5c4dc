package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The dispatcher BaseActivity applies the saved language on: the main thread, which owns the
 * activity's resources.
 */
public final class DispatcherHolder {
    public static final CoroutineDispatcher dispatcher = AppDispatchers.main;

    private DispatcherHolder() {
    }
}
