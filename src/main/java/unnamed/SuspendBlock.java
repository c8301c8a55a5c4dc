/*
 * Wraps an Action1 task as the two-argument function that a coroutine launch expects, and also
 * acts as that task's continuation. invoke stores the continuation it receives before running the
 * task, so getContext and resumeWith forward to that caller. Before any invoke, they forward to
 * the continuation passed to the constructor.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * The {@code suspend CoroutineScope.() -> Unit} block handed to launch: it runs the given task,
 * passing itself as the task's continuation.
 */
public final class SuspendBlock implements Function2<Object, Object, Object>, ContinuationRef<Object> {
    private final Action1 task;
    private Continuation<Object> completion;

    public SuspendBlock(Action1 task, ContinuationRef<?> completion) {
        this.task = task;
        this.completion = (Continuation<Object>) completion;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        this.completion = (Continuation<Object>) continuation;
        return task.invoke(this);
    }

    @Override
    public CoroutineContext getContext() {
        // With no continuation, the empty context is reported and resumeWith does nothing.
        return completion != null ? completion.getContext() : EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        if (completion != null) {
            completion.resumeWith(result);
        }
    }
}
