// Stand-in for androidx.collection.LruCache, as the renamed build calls it; the platform's LruCache does the work.
package unnamed;

public final class SimpleLruCache extends android.util.LruCache<Object, Object> {
    public SimpleLruCache(int maxSize) {
        super(maxSize);
    }
}
