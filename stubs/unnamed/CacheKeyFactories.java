// Stand-in for Media3's CacheKeyFactory.DEFAULT, as the renamed build calls it.
package unnamed;

import androidx.media3.datasource.cache.CacheKeyFactory;

public final class CacheKeyFactories {
    public static final CacheKeyFactory DEFAULT = CacheKeyFactory.DEFAULT;

    private CacheKeyFactories() {
    }
}
