// Stand-in for Kotlin's kotlin.collections helpers (CollectionsKt), as the renamed build calls them.
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, ActionCallback transform, int mask) {
        return ListUtils.joinToString(items, separator, prefix, postfix, transform, mask);
    }

    public static Object getOrNull(int index, List list) {
        return ListUtils.getOrNull(index, list);
    }

    public static List toList(Iterable items) {
        return CollectionsKt.toList(items);
    }
}
