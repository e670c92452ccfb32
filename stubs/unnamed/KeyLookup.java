// Stand-in for Guava's RegularImmutableMap, as the renamed build calls it.
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Set;

public final class KeyLookup extends BackingMap {
    public static final KeyLookup EMPTY = new KeyLookup(new LinkedHashMap());

    private final LinkedHashMap entries;

    /** A map of the first n key-value pairs of alternating keys and values; nulls throw. */
    public static KeyLookup of(int n, Object[] keysAndValues, Object unusedBuilder) {
        LinkedHashMap entries = new LinkedHashMap();
        for (int i = 0; i < n; i++) {
            Object key = keysAndValues[2 * i];
            Object value = keysAndValues[2 * i + 1];
            if (key == null || value == null) {
                throw new NullPointerException("null key or value in: " + key + "=" + value);
            }
            // A repeated key here keeps its last value without complaint, where Guava's
            // ImmutableMap.of and buildOrThrow reject duplicate keys with
            // IllegalArgumentException.
            entries.put(key, value);
        }
        return new KeyLookup(entries);
    }

    /** Takes the map as is; it must not change afterwards. */
    public KeyLookup(LinkedHashMap entries) {
        this.entries = entries;
    }

    @Override
    public Object get(Object key) {
        return entries.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return entries.containsKey(key);
    }

    @Override
    public int size() {
        return entries.size();
    }

    @Override
    public Set keySet() {
        return Collections.unmodifiableSet(entries.keySet());
    }

    @Override
    public Set entrySet() {
        return Collections.unmodifiableMap(entries).entrySet();
    }
}
