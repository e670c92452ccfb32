/*
 * Uses one configured key for two jobs. getCacheKey prefixes it to each request's key or URI.
 * create builds a DrmMediaSource whose KeyBytesProvider serves the key's bytes under the
 * Uuids.SECOND scheme.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Objects;
import java.util.UUID;

public final class KeyedSegmentFactory implements CacheKeyProvider, SegmentFactory {
    public final String key;

    public KeyedSegmentFactory(String key) {
        this.key = key;
    }

    @Override
    public String getCacheKey(DataRequest request) {
        request.getClass();
        // The request's own key wins and the uri is the fallback, which must be non-null. So key
        // "k" with uri "u" and no request key gives "k:u".
        Object cacheKey = request.key;
        if (cacheKey == null) {
            cacheKey = request.uri;
            cacheKey.getClass();
        }
        return this.key + ":" + cacheKey;
    }

    @Override
    public RendererFactory create(androidx.media3.common.MediaItem mediaEntry) {
        HashMap parameters = new HashMap();
        UUID uuid = Uuids.FIRST;
        BufferPool bufferPool = new BufferPool(15);
        UUID schemeUuid = Uuids.SECOND;
        schemeUuid.getClass();
        String key = this.key;
        Charset charset = TextCharsets.UTF8;
        byte[] bytes = key.getBytes(charset);
        Objects.requireNonNull(bytes);
        return new DrmMediaSource(schemeUuid, new KeyBytesProvider(bytes), parameters, new int[0], true, bufferPool);
    }
}
