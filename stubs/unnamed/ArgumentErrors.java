// Stand-in for Kotlin's require/single failure helper, as the renamed build calls it.
package unnamed;

public final class ArgumentErrors {
    private ArgumentErrors() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
