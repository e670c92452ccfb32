// Stand-in for Kotlin's kotlin.collections helpers (listOf, buildList), as the renamed build calls them.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class Executors {
    /** Marks a value not yet set, so that even a first null counts as a change. */
    public static final Object NOT_SET = new Object();

    private Executors() {
    }

    public static List listOf(Object item) {
        return Collections.singletonList(item);
    }

    public static ListBuilder newArrayList() {
        return new ListBuilder();
    }

    public static SectionList createListBuilder() {
        return new SectionList();
    }

    public static ListBuilder toList(ListBuilder builder) {
        return builder.freeze();
    }

    public static List buildList(ListBuilder builder) {
        return builder.freeze();
    }
}
