// Stand-in for Kotlin's error()/require()/checkNotNull() failures, as the renamed build calls them.
package unnamed;

public final class Preconditions {
    private Preconditions() {
    }

    /** Kotlin's error(message). */
    public static void fail(Object message) {
        throw new IllegalStateException(String.valueOf(message));
    }

    /** Kotlin's checkNotNull failure. */
    public static void report(Object message) {
        throw new IllegalStateException(String.valueOf(message));
    }

    /** Kotlin's require failure. */
    public static void illegalArgument(Object message) {
        throw new IllegalArgumentException(String.valueOf(message));
    }

    public static void illegalArgumentDetail(Object message) {
        throw new IllegalArgumentException(String.valueOf(message));
    }

    public static void logError(Object message) {
        throw new IllegalArgumentException(String.valueOf(message));
    }
}
