package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A Kotlin function of one argument, e.g. the {@code (View) -> Unit} click actions.
 */
public interface Action1 extends Function1<Object, Object> {
}
