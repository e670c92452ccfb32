// Stand-in for kotlin's error(message) (PreconditionsKt), which is inline-only and has no Java entry point.
package unnamed;

public final class KotlinPreconditions {
    private KotlinPreconditions() {
    }

    public static void error(Object message) {
        throw new IllegalStateException(String.valueOf(message));
    }
}
