// Stand-in for the top-level helpers of the playlist parser and Kotlin's kotlin.collections map helpers
// (MapsKt) that the renamed build folded into one class. (Core part: the parser members that hand on
// to ClearKeyUtils wait in MapUtils.full.java until ClearKeyUtils compiles.)
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapUtils {
    private MapUtils() {
    }

    public static String nullIfBlank(String s) {
        return s == null || StringUtils.isBlank(s) ? null : s;
    }

    public static int mapCapacity(int expectedSize) {
        return CollectionSizes.mapCapacity(expectedSize);
    }

    public static Map mapOf(Pair2... pairs) {
        LinkedHashMap map = new LinkedHashMap(CollectionSizes.mapCapacity(pairs.length));
        for (Pair2 pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }

    public static LinkedHashMap toLinkedMap(Map map) {
        return new LinkedHashMap(map);
    }
}
