// Stand-in for Coil's MemoryCacheService, as the renamed build's engine reads it: it holds the
// image loader whose memory cache results are written to.
package unnamed;

public final class MemoryCacheService {
    public final Object loader;

    public MemoryCacheService(Object loader) {
        this.loader = loader;
    }
}
