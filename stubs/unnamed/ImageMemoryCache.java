// Stand-in for Coil's RealMemoryCache: the image loader's memory cache, which keeps its bitmaps in
// a strong LRU cache.
package unnamed;

public final class ImageMemoryCache {
    public final StrongMemoryCache cache;

    public ImageMemoryCache(int maxSizeBytes) {
        this.cache = new StrongMemoryCache(maxSizeBytes);
    }

    /** Coil's trimMemory: from TRIM_MEMORY_BACKGROUND (40) up the cache is cleared, from TRIM_MEMORY_RUNNING_LOW (10) halved. */
    public void trimMemory(int level) {
        if (level >= 40) {
            cache.clear();
        } else if (level >= 10) {
            cache.trimToSize(cache.entries.size() / 2);
        }
    }
}
