// Stand-in for kotlin.collections' Map.plus(Map), as the renamed build calls it.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapUtil {
    private MapUtil() {
    }

    /** A new map with first's entries, then second's, second winning on equal keys. */
    public static Map plus(Map first, Map second) {
        LinkedHashMap result = new LinkedHashMap(first);
        result.putAll(second);
        return result;
    }
}
