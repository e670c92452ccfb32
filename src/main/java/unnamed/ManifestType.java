/*
 * Renaming a constant breaks values already stored under its old name.
 */
package unnamed;

/** The stream format a playlist declares for a URL; stored by name. */
public enum ManifestType {
    HLS,
    DASH,
    PROGRESSIVE
}
