package unnamed;

import kotlin.jvm.internal.Lambda;

/**
 * Base of the Kotlin lambdas written in Java (kotlin.jvm.internal.Lambda); arity is the parameter count.
 */
public abstract class LambdaBase extends Lambda<Object> {
    public LambdaBase(int arity) {
        // Lambda reports this through getArity; it must match the invoke the subclass implements.
        super(arity);
    }
}
