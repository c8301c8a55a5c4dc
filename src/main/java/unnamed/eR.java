package unnamed;

/**
 * R8 name of the suspend-lambda base (SuspendLambdaBase), typed with Vb continuations.
 */
public abstract class eR extends SuspendLambdaBase implements Vb<Object> {

    public eR(int arity, Vb completion) {
        super(arity, completion);
    }

    public abstract Vb<yU> create(Vb<?> continuation);

    @Override
    public ContinuationRef<UnitValue> create(ContinuationRef<?> continuation) {
        return (ContinuationRef) create((Vb<?>) continuation);
    }
}
