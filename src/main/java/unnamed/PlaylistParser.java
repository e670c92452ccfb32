package unnamed;

public final class PlaylistParser {
    private PlaylistParser() {
    }

    /** A playlist that cannot be used: fails the import with the message. */
    public static void reportError(String message) {
        throw new IllegalStateException(message);
    }
}
