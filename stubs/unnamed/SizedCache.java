// Stand-in for androidx.collection's LruCache, as the renamed build calls it (apply is create, accept is entryRemoved, compare is sizeOf).
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class SizedCache {
    private final LinkedHashMap<Object, Object> map = new LinkedHashMap<>(0, 0.75f, true);
    private int maxSize;
    private int size;

    public SizedCache(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        this.maxSize = maxSize;
    }

    /** Makes a value for a key that is not cached; null caches nothing. */
    public Object apply(Object key) {
        return null;
    }

    /** Told of a value leaving the cache: key, the old value, and its replacement or null when evicted or removed. */
    public void accept(Object key, Object oldValue, Object newValue) {
    }

    /** The size of one entry, in the unit maxSize counts. */
    public int compare(Object key, Object value) {
        return 1;
    }

    public final Object get(Object key) {
        synchronized (this) {
            Object value = map.get(key);
            if (value != null) {
                return value;
            }
        }
        Object created = apply(key);
        if (created == null) {
            return null;
        }
        Object previous;
        synchronized (this) {
            previous = map.put(key, created);
            if (previous != null) {
                map.put(key, previous);
            } else {
                size += compare(key, created);
            }
        }
        if (previous != null) {
            accept(key, created, previous);
            return previous;
        }
        trimToSize(maxSize);
        return created;
    }

    /**
     * Null keys and values are stored here, while LruCache throws NullPointerException for either.
     */
    public final Object put(Object key, Object value) {
        Object previous;
        synchronized (this) {
            // A negative compare result is counted as given, while LruCache throws
            // IllegalStateException.
            size += compare(key, value);
            previous = map.put(key, value);
            if (previous != null) {
                size -= compare(key, previous);
            }
        }
        if (previous != null) {
            accept(key, previous, value);
        }
        trimToSize(maxSize);
        return previous;
    }

    public final Object remove(Object key) {
        Object previous;
        synchronized (this) {
            previous = map.remove(key);
            if (previous != null) {
                size -= compare(key, previous);
            }
        }
        if (previous != null) {
            accept(key, previous, null);
        }
        return previous;
    }

    public void trimToSize(int limit) {
        while (true) {
            Object key;
            Object value;
            synchronized (this) {
                // An empty map ends trimming whatever size holds, while LruCache throws
                // IllegalStateException when size is negative, or nonzero with no entries.
                if (size <= limit || map.isEmpty()) {
                    return;
                }
                Iterator<Map.Entry<Object, Object>> eldest = map.entrySet().iterator();
                Map.Entry<Object, Object> entry = eldest.next();
                key = entry.getKey();
                value = entry.getValue();
                eldest.remove();
                size -= compare(key, value);
            }
            accept(key, value, null);
        }
    }

    public final void evictAll() {
        trimToSize(-1);
    }

    public final synchronized int size() {
        return size;
    }

    public final synchronized int maxSize() {
        return maxSize;
    }

    /**
     * Any maxSize is taken here, while LruCache throws IllegalArgumentException below 1.
     */
    public void resize(int maxSize) {
        synchronized (this) {
            this.maxSize = maxSize;
        }
        trimToSize(maxSize);
    }

    public final synchronized Map<Object, Object> snapshot() {
        return new LinkedHashMap<>(map);
    }
}
