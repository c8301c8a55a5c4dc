package unnamed;

/**
 * R8 name of the one-argument Kotlin function (Action1).
 */
public interface rn extends Action1 {
}
