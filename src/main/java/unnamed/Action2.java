package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A Kotlin function of two arguments.
 */
public interface Action2 extends Function2<Object, Object, Object> {
}
