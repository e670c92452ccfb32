// Stand-in for the collection helpers whose real forms do not fit the callers: toImmutableMap and asSequence over the stand-in sequences.
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** A read-only copy that keeps the iteration order. */
    public static Map toImmutableMap(Map map) {
        return map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(new LinkedHashMap(map));
    }

    public static ListSequence asSequence(Iterable items) {
        return new ListSequence(items);
    }
}
