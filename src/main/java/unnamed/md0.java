package unnamed;

import android.view.View;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * R8 name of several helpers: {@code u} = AppUtils.findChildViewById, {@code E} = the coroutine
 * launch.
 */
public final class md0 {
    private md0() {
    }

    public static View u(View rootView, int id) {
        return AppUtils.findChildViewById(rootView, id);
    }

    public static Job E(CoroutineScope scope, CoroutineContext context, Object block, int defaultMask) {
        return CoroutineLauncher.launch(scope, context, block, defaultMask);
    }
}
