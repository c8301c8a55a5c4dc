package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * R8 name of the suspend-lambda base (SuspendLambdaBase), typed with Vb continuations.
 */
public abstract class eR implements Vb<Object> {
    public final int arity;
    public final Vb completion;

    public eR(int arity, Vb completion) {
        this.arity = arity;
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);

    public abstract Vb<yU> create(Vb<?> continuation);

    @Override
    public CoroutineContext getContext() {
        return completion != null ? completion.getContext() : EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        Object outcome = invokeSuspend(result);
        if (completion != null) {
            completion.resumeWith(outcome);
        }
    }
}
