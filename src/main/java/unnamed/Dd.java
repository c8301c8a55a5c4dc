package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * R8 name of CoroutineSupport: {@code Q} = throwOnFailure, {@code b} = CoroutineScope(context).
 */
public final class Dd {
    private Dd() {
    }

    public static void Q(Object result) {
        CoroutineSupport.throwOnFailure(result);
    }

    public static CoroutineScope b(CoroutineContext context) {
        return CoroutineSupport.scopeOf(context);
    }
}
