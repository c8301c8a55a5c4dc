package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kotlin's coroutine debug metadata (kotlin.coroutines.jvm.internal.DebugMetadata): class, file,
 * line numbers and method of a suspend lambda.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Vd {
    String c() default "";

    String f() default "";

    int[] l() default {};

    String m() default "";
}
