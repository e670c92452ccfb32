// Stand-in for Coil's StrongMemoryCache: decoded bitmaps by memory cache key, with their extras,
// least recently used dropped first once their bytes pass the maximum.
package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

import java.util.Map;

public final class StrongMemoryCache {
    public static final class Value {
        public final Bitmap bitmap;
        public final Map<String, Object> extras;

        public Value(Bitmap bitmap, Map<String, Object> extras) {
            this.bitmap = bitmap;
            this.extras = extras;
        }
    }

    public final LruCache<MemoryCacheKey, Value> entries;

    public StrongMemoryCache(int maxSizeBytes) {
        // There is no weak cache, so an evicted or oversized bitmap is just dropped, whereas
        // Coil's cache hands it to its WeakMemoryCache.
        this.entries = new LruCache<MemoryCacheKey, Value>(maxSizeBytes) {
            @Override
            protected int sizeOf(MemoryCacheKey key, Value value) {
                return value.bitmap.getAllocationByteCount();
            }
        };
    }

    public void set(MemoryCacheKey key, Bitmap bitmap, Map<String, Object> extras) {
        entries.put(key, new Value(bitmap, extras));
    }

    public Value get(MemoryCacheKey key) {
        return entries.get(key);
    }

    public void trimToSize(int sizeBytes) {
        entries.trimToSize(sizeBytes);
    }

    public void clear() {
        entries.evictAll();
    }
}
