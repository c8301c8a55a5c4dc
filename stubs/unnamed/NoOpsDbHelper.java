/*
 * Stand-in for PRDownloader's NoOpsDbHelper: downloads are not persisted, so a broken download
 * starts again from the beginning.
 */
package unnamed;

public final class NoOpsDbHelper {
}
