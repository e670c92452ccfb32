// Stand-in for kotlin.jvm.internal.Intrinsics / collections' range checks, as the renamed build calls them.
package unnamed;

public final class in0 {
    private in0() {
    }

    public static boolean e(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** checkRangeIndexes(fromIndex, toIndex, size). */
    public static void j(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
    }
}
