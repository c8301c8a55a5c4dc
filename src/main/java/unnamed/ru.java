package unnamed;

/**
 * R8 name of the Kotlin lambda base; the same as LambdaBase.
 */
public abstract class ru extends LambdaBase {
    public ru(int arity) {
        super(arity);
    }
}
