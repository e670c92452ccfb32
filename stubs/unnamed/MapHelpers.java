// Stand-in for Kotlin's kotlin.collections helpers (MapsKt), as the renamed build calls them.
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public final class MapHelpers {
    private MapHelpers() {
    }

    /** A map from the pairs' first to their second; a later pair wins for a repeated key. */
    public static Map toMap(List pairs) {
        LinkedHashMap map = new LinkedHashMap(CollectionSizes.mapCapacity(pairs.size()));
        for (Object item : pairs) {
            Pair2 pair = (Pair2) item;
            map.put(pair.first, pair.second);
        }
        return map;
    }

    public static Object getOrThrow(Map map, Object key) {
        Object value = map.get(key);
        if (value == null && !map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return value;
    }
}
