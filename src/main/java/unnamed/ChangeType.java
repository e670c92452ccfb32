/*
 * One of these three values becomes the kind that ChangeResult carries.
 */
package unnamed;

/** What applying a saved audio choice does to the selection: nothing, select a track, or clear it. */
public enum ChangeType {
    KEEP,
    SET,
    CLEAR
}
