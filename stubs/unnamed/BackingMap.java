// Stand-in for Guava's ImmutableMap, as the renamed build calls it.
package unnamed;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BackingMap extends AbstractMap implements Serializable {
    /** An immutable copy in the same order; an immutable map is returned as is. Nulls throw. */
    public static BackingMap copyOf(Map map) {
        // Any BackingMap comes back as is. Guava's ImmutableMap.copyOf still copies an immutable
        // map that is sorted or a partial view.
        if (map instanceof BackingMap) {
            return (BackingMap) map;
        }
        LinkedHashMap copy = new LinkedHashMap(map.size() * 4 / 3 + 1);
        for (Object item : map.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            Object key = entry.getKey();
            Object value = entry.getValue();
            if (key == null || value == null) {
                throw new NullPointerException("null key or value in: " + key + "=" + value);
            }
            copy.put(key, value);
        }
        return copy.isEmpty() ? KeyLookup.EMPTY : new KeyLookup(copy);
    }

    @Override
    public final Object put(Object key, Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object remove(Object key) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void putAll(Map map) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
