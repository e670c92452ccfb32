// Stand-in for Kotlin's kotlin.collections helpers (CollectionsKt), as the renamed build calls them.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class ListExt {
    private ListExt() {
    }

    public static ArrayList listOf(Object... items) {
        // Kotlin's listOf returns a fixed-size view of the array, or emptyList for none; this stub
        // copies into a growable ArrayList.
        return new ArrayList(Arrays.asList(items));
    }

    public static List asList(Object[] items) {
        return ArraysKt.asList(items);
    }

    public static List toList(Object[] items) {
        return ArraysKt.toList(items);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    /** The valid indices of the list, 0 until its size. */
    public static Iterable indices(final List list) {
        return new Iterable() {
            @Override
            public Iterator iterator() {
                return new IndexIterator(0, list.size() - 1);
            }
        };
    }
}
