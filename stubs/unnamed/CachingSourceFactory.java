// Stand-in for Media3's CacheDataSource.Factory with the fields the renamed build sets; the served
// Media3 CacheDataSource does the reads and writes.
package unnamed;

import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.CacheKeyFactory;

public final class CachingSourceFactory implements DataSourceFactory {
    public CacheSinkProvider cacheWriteSinkFactory;
    public CacheKeyFactory cacheKeyFactory;
    public Cache cache;
    public DataSourceFactory upstreamFactory;
    public int flags;

    @Override
    public DataSource2 createDataSource() {
        // Only the flags, cache, read factory, key factory and upstream reach the Media3 factory;
        // fields left null and all its other settings keep Media3's defaults.
        CacheDataSource.Factory factory = new CacheDataSource.Factory().setFlags(flags);
        if (cache != null) {
            factory.setCache(cache);
        }
        if (cacheWriteSinkFactory != null) {
            factory.setCacheReadDataSourceFactory(cacheWriteSinkFactory);
        }
        if (cacheKeyFactory != null) {
            factory.setCacheKeyFactory(cacheKeyFactory);
        }
        if (upstreamFactory != null) {
            factory.setUpstreamDataSourceFactory(upstreamFactory.toMedia3());
        }
        return DataSource2.fromMedia3(factory.createDataSource());
    }
}
