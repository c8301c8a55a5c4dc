package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A coroutine continuation (kotlin.coroutines.Continuation) as the Java suspend lambdas name it.
 */
public interface ContinuationRef<T> extends Continuation<T> {
}
