package unnamed;

/**
 * The type of MainActivityNew's dataStore field, which nothing reads or writes.
 */
public final class DataStoreRef {
}
