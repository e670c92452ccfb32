// Stand-in for the defaults holder of the renamed build's sized caches (androidx.collection's
// LruCache has none): touching it only loads it; every cache passes its own size.
package unnamed;

public final class SizedCacheDefaults {
    public static final int DEFAULT = 0;

    private SizedCacheDefaults() {
    }
}
