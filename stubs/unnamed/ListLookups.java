// Stand-in for Kotlin's kotlin.collections helpers (CollectionsKt), as the renamed build calls them.
package unnamed;

import java.util.List;

public final class ListLookups {
    private ListLookups() {
    }

    public static Object getOrNull(int index, List list) {
        return ListUtils.getOrNull(index, list);
    }

    public static Object lastOrNull(List list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }
}
