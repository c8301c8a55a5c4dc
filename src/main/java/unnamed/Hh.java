package unnamed;

/**
 * R8 name of Kotlin's null checks (NullChecks / Checks): {@code o} = checkNotNull, {@code r} =
 * checkNotNullExpressionValue, {@code s} = checkNotNullParameter, {@code E} = uninitialized lateinit.
 */
public final class Hh {
    public static void o(Object value) {
        Checks.checkNotNull(value);
    }

    public static void r(Object value, String expression) {
        Checks.checkExpressionValue(value, expression);
    }

    public static void s(Object value, String paramName) {
        Checks.checkParameterNotNull(value, paramName);
    }

    public static void E(String propertyName) {
        Checks.throwUninitialized(propertyName);
    }
}
