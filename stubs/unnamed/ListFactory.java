// Stand-in for Kotlin's kotlin.collections and Guava list factories, as the renamed build calls them.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ListFactory {
    private ListFactory() {
    }

    public static List listOf(Object item) {
        return Collections.singletonList(item);
    }

    public static List listOf(Object[] items) {
        return ListExt.listOf(items);
    }

    public static ArrayList arrayListOf(Object[] items) {
        return new ArrayList(Arrays.asList(items));
    }

    public static IndexList of(int element) {
        return new IndexList(Integer.valueOf(element));
    }

    public static ListBuilder builder() {
        return new ListBuilder();
    }
}
