// Stand-in for Media3 DASH's Representation (its base URLs and cache key), as the renamed build calls it.
package unnamed;

import java.util.List;

public class MediaSourceRequest {
    /** The representation's BaseUrl list, the first one preferred. */
    public final List keys;
    public final String cacheKey;

    public MediaSourceRequest(List keys, String cacheKey) {
        this.keys = keys;
        this.cacheKey = cacheKey;
    }

    public String getKey() {
        return cacheKey;
    }
}
