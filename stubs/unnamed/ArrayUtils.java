// Stand-in for Kotlin's kotlin.collections helpers (ArraysKt), as the renamed build calls them.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import kotlin.collections.ArraysKt;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static ArrayList filterNotNull(Object[] items) {
        return (ArrayList) ArraysKt.filterNotNullTo(items, new ArrayList());
    }

    public static List nonNullList(Object[] items) {
        return ArraysKt.filterNotNull(items);
    }

    /** A mutable list of the array's non-null elements, in order (Kotlin's listOfNotNull). */
    public static ArrayList asList(Object[] items) {
        return filterNotNull(items);
    }

    public static List toList(Object[] items) {
        return ArraysKt.toList(items);
    }

    public static Set toSet(int[] items) {
        return ArraysKt.toSet(items);
    }

    public static ItemSequence toIterable(Object[] items) {
        return new ListSequence(Arrays.asList(items));
    }

    public static ItemSequence asSequence(Object[] items) {
        return new ListSequence(Arrays.asList(items));
    }

    /** Copies source[start, end) into target at destinationOffset. */
    public static byte[] copyRange(int destinationOffset, int start, int end, byte[] source, byte[] target) {
        System.arraycopy(source, start, target, destinationOffset, end - start);
        return target;
    }

    public static byte[] copyOfRange(byte[] items, int from, int to) {
        return ArraysKt.copyOfRange(items, from, to);
    }
}
