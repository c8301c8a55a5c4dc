package unnamed;

/**
 * R8 name of the coroutine continuation; the same as ContinuationRef.
 */
public interface Vb<T> extends ContinuationRef<T> {
}
