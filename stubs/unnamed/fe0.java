/*
 * Stand-in for PRDownloader's NoOpsDbHelper (R8 name "fe0"): downloads are not persisted, so a
 * broken download starts again from the beginning.
 */
package unnamed;

public final class fe0 {
}
