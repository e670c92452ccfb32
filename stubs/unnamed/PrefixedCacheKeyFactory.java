// Stand-in for the cache key factory that AppUtils2 scopes by a hash of the request headers: Media3's
// default key (the DataSpec key, else the URI) behind the prefix.
package unnamed;

import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.CacheKeyFactory;

public final class PrefixedCacheKeyFactory implements CacheKeyFactory {
    public final String prefix;

    public PrefixedCacheKeyFactory(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public String buildCacheKey(DataSpec dataSpec) {
        return prefix + ":" + CacheKeyFactory.DEFAULT.buildCacheKey(dataSpec);
    }
}
