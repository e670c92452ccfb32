// Stand-in for kotlin.collections' MapsKt.toMap(Iterable<Pair>), as the renamed build calls it.
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ix0 {
    private ix0() {
    }

    /** A map from the pairs' first to their second, in order; a later pair wins for a repeated key. */
    public static Map O(Iterable pairs) {
        LinkedHashMap map = pairs instanceof Collection
                ? new LinkedHashMap(CollectionSizes.mapCapacity(((Collection) pairs).size()))
                : new LinkedHashMap();
        for (Object item : pairs) {
            Pair pair = (Pair) item;
            map.put(pair.first, pair.second);
        }
        if (map.isEmpty()) {
            return Collections.emptyMap();
        }
        return map;
    }
}
