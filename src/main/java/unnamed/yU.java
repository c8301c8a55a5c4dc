package unnamed;

/**
 * R8 name of Kotlin's Unit; {@code a} is the one shared UnitValue.
 */
public final class yU {
    public static final UnitValue a = UnitValue.INSTANCE;

    private yU() {
    }
}
