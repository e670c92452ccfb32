/*
 * Abstract base that combines the SqliteHelper and WrappingHelper contracts without adding
 * members.
 */
package unnamed;

public abstract class OpenHelperBase implements SqliteHelper, WrappingHelper {
}
