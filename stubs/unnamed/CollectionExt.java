// Stand-in for Kotlin's kotlin.collections helpers (CollectionsKt), as the renamed build calls them.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class CollectionExt {
    private CollectionExt() {
    }

    public static ArrayList plus(Collection items, Object element) {
        return ListUtils.plus(items, element);
    }

    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, ActionCallback transform, int mask) {
        return ListUtils.joinToString(items, separator, prefix, postfix, transform, mask);
    }

    public static Object first(List list) {
        return CollectionsKt.first(list);
    }

    public static Object getOrNull(int index, List list) {
        return ListUtils.getOrNull(index, list);
    }
}
