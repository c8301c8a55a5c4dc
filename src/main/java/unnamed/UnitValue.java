package unnamed;

/**
 * The single "no result" value returned by the Kotlin lambdas written in Java (Kotlin's Unit).
 */
public final class UnitValue {
    /**
     * There is one shared instance, so compare by identity.
     */
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }

    @Override
    public String toString() {
        // This is the same text that Kotlin's Unit prints.
        return "kotlin.Unit";
    }
}
