// Thrown when a RawEntry cannot be parsed.
package unnamed;

public final class EntryFormatException extends Exception {
    public EntryFormatException(String message) {
        super(message);
    }
}
