// Stand-in for the message concatenation helper that the renamed build calls.
package unnamed;

public final class MessageUtils {
    private MessageUtils() {
    }

    /** message(3, "at index ") gives "at index 3". */
    public static String message(int value, String prefix) {
        return prefix + value;
    }
}
