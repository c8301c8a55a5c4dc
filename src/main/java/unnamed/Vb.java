package unnamed;

/**
 * Shape of Kotlin's Continuation as the decompiled language screen names it (R8 name).
 */
public interface Vb<T> {
}
