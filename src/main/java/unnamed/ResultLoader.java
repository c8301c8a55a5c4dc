package unnamed;

/**
 * The loader a LoadResult pairs with its items; nothing in the app calls into it.
 */
public interface ResultLoader {
}
