package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A Kotlin function of no argument, {@code () -> Unit}.
 */
public interface Action0 extends Function0<Object> {
}
