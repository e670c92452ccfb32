// Stand-in for Media3's CacheKeyFactory: the cache key of a data request.
package unnamed;

public interface CacheKeyProvider {
    String getCacheKey(DataRequest request);
}
