/*
 * Passes calls to Kotlin collection helpers.
 */
package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/**
 * Kotlin's array-to-list view and index-overflow error (kotlin.collections).
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * The list is a fixed-size view backed by the array, so writes show in both.
     */
    public static <T> List<T> asList(T[] array) {
        return ArraysKt.asList(array);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
