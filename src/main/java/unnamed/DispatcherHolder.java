package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The dispatcher BaseActivity applies the saved language on: the main thread, which owns the
 * activity's resources. It is the immediate one, so a launch from the main thread runs at once,
 * before the screen loads its resources and layout.
 */
public final class DispatcherHolder {
    /**
     * The immediate dispatcher runs a launch inline when already on the main thread, instead of
     * posting it.
     */
    public static final CoroutineDispatcher dispatcher = Dispatchers.getMain().getImmediate();

    private DispatcherHolder() {
    }
}
