// Stand-in for Kotlin's internal AbstractList.checkRangeIndexes, which Java cannot call by that name.
package unnamed;

public final class RangeChecks {
    private RangeChecks() {
    }

    /** checkRangeIndexes(fromIndex, toIndex, size). */
    public static void checkRangeIndexes(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
    }
}
