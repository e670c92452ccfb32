// Stand-in for kotlin's error(message) (PreconditionsKt), as the renamed build calls it.
package unnamed;

public final class od {
    private od() {
    }

    public static void g(Object message) {
        throw new IllegalStateException(String.valueOf(message));
    }
}
