// Stand-in for Kotlin's CollectionsKt.toMutableList/ArrayList(Collection), as the renamed build calls it.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class ListConversions {
    private ListConversions() {
    }

    public static ArrayList toArrayList(Collection items) {
        return new ArrayList(items);
    }
}
