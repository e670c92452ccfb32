// Stand-in for Kotlin's require/check failure helpers, as the renamed build calls them: each throws.
package unnamed;

public final class ErrorUtils {
    private ErrorUtils() {
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalArgumentOf(String a, String b, String c, String d) {
        throw new IllegalArgumentException(a + b + c + d);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void requireFailed(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void checkFailed(String message) {
        throw new IllegalStateException(message);
    }
}
