// Stand-in for kotlin.jvm.internal.Intrinsics' areEqual, as the renamed build calls it.
package unnamed;

public final class Intrinsics {
    private Intrinsics() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
