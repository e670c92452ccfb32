// Stand-in for Kotlin's error(): an IllegalStateException with the message.
package unnamed;

public final class Failures {
    private Failures() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
