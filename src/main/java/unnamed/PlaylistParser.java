/*
 * Base for playlist parsers: the protected constructor allows only subclasses, and reportError
 * aborts by throwing IllegalStateException.
 */
package unnamed;

// Also the base of the HLS playlist parsers (FilteringParser), a second role the renamed build gives this name.
public class PlaylistParser {
    protected PlaylistParser() {
    }

    /** A playlist that cannot be used: fails the import with the message. */
    public static void reportError(String message) {
        throw new IllegalStateException(message);
    }
}
