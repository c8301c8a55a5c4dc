/*
 * Passes Kotlin's null checks to NullChecks and its other intrinsic checks to Intrinsics, each as
 * a single delegating call.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null and equality checks (kotlin.jvm.internal.Intrinsics), second name of NullChecks:
 * the null checks are NullChecks' own.
 */
public final class Checks {
    private Checks() {
    }

    public static void checkNotNull(Object value) {
        NullChecks.checkNotNull(value);
    }

    public static void checkExpressionValue(Object value, String expression) {
        NullChecks.checkExpressionNotNull(value, expression);
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        NullChecks.checkParameterNotNull(value, paramName);
    }

    /**
     * Never returns normally; it always throws.
     */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /**
     * Null-aware equality: two nulls are equal, otherwise first.equals(second) decides.
     */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
