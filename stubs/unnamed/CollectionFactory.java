// Stand-in for Kotlin's kotlin.collections helpers (CollectionsKt), as the renamed build calls them.
package unnamed;

import java.util.List;

public final class CollectionFactory {
    private CollectionFactory() {
    }

    public static List listOf(Object[] items) {
        return ListExt.listOf(items);
    }

    public static void throwIndexOverflow() {
        CollectionErrors.throwIndexOverflow();
    }
}
