package unnamed;

/**
 * Another name of the one-argument Kotlin function (Action1).
 */
public interface Callback1 extends Action1 {
}
