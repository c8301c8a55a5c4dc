package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Shape of Kotlin's coroutine DebugMetadata annotation (R8 name): where a suspend lambda came from.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Vd {
    String c() default "";

    String f() default "";

    int[] l() default {};

    String m() default "";
}
