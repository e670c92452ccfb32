// Stand-in for Media3's Cache.CacheException, as the renamed build's cache throws it.
package unnamed;

import java.io.IOException;

public class CacheException extends IOException {
    /**
     * Has no message-and-cause constructor, unlike Media3's CacheException.
     */
    public CacheException(String message) {
        super(message);
    }

    public CacheException(Throwable cause) {
        super(cause);
    }
}
