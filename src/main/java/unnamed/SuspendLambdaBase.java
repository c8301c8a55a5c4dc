package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Base of the suspend lambdas written in Java (kotlin.coroutines.jvm.internal.SuspendLambda) that have
 * no suspension point: invoke builds a fresh copy through create and runs its invokeSuspend body.
 */
public abstract class SuspendLambdaBase implements ContinuationRef<Object> {
    public final int arity;
    public final ContinuationRef completion;

    public SuspendLambdaBase(int arity, ContinuationRef completion) {
        this.arity = arity;
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);

    public abstract ContinuationRef<UnitValue> create(ContinuationRef<?> continuation);

    @Override
    public CoroutineContext getContext() {
        // With no completion the context is the empty one, never null.
        return completion != null ? completion.getContext() : EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        // The body runs first. Its outcome, not the incoming result, is what goes on to the
        // completion.
        Object outcome = invokeSuspend(result);
        // With no completion the outcome is discarded after the body has run.
        if (completion != null) {
            completion.resumeWith(outcome);
        }
    }
}
