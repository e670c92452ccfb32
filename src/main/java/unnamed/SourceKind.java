/*
 * Three fixed source kinds; ordinal() and values() follow this declaration order.
 */
package unnamed;

public enum SourceKind {
    REMOTE_URL,
    IMPORTED_ONCE,
    XTREAM_CODES
}
