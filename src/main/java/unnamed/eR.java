package unnamed;

/**
 * Shape of Kotlin's SuspendLambda (R8 name): a suspend block whose body is invokeSuspend and
 * that makes a fresh copy of itself for each run with create.
 */
public abstract class eR implements Vb<Object> {
    public eR(int arity, Vb completion) {
    }

    public abstract Object invokeSuspend(Object result);

    public abstract Vb<yU> create(Vb<?> completion);
}
