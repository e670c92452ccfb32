/*
 * Renaming a constant breaks the reading of names already stored.
 */
package unnamed;

/** The DRM schemes a stream can declare; stored by name. */
public enum DrmType {
    WIDEVINE,
    PLAYREADY,
    CLEARKEY
}
