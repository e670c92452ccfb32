// Stand-in for Kotlin's error(message) as the renamed build calls it: throws IllegalStateException.
package unnamed;

public final class ErrorUtil {
    private ErrorUtil() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
