// Stand-in for Kotlin's kotlin.collections helpers (CollectionsKt), as the renamed build calls them.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class SingleItemLists {
    private SingleItemLists() {
    }

    public static List listOf(Object item) {
        return Collections.singletonList(item);
    }
}
