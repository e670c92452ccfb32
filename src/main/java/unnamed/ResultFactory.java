/*
 * Rejects any result mode other than MODE_VALUE with an IllegalArgumentException.
 */
package unnamed;

/** Checks the result mode an action asks for before its value is built. */
public final class ResultFactory {
    /** The only mode built here: a plain value. */
    public static final int MODE_VALUE = 1;

    private ResultFactory() {
    }

    public static void checkMode(int mode) {
        // For example, mode 2 throws with the message "Unsupported result mode 2".
        if (mode != MODE_VALUE) {
            throw new IllegalArgumentException("Unsupported result mode " + mode);
        }
    }
}
