/*
 * Builds default line names: numbered(3, "L") gives "L3".
 */
package unnamed;

public final class Labels {
    private Labels() {
    }

    /** The default name of the number-th line of a channel: the prefix followed by the number. */
    public static String numbered(int number, String prefix) {
        return prefix + number;
    }
}
