package unnamed;

/**
 * A callback of no argument, run once when the awaited thing has happened.
 */
public interface Callback0 {
    Object call();
}
