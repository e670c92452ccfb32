// Stand-in for Kotlin's kotlin.collections helpers (CollectionsKt), as the renamed build calls them.
package unnamed;

import java.util.List;

public final class ListLookup {
    private ListLookup() {
    }

    public static Object getOrNull(int index, List list) {
        return ListUtils.getOrNull(index, list);
    }
}
