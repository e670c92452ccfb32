/*
 * Plain holder for one prefetch; headers is a raw Map stored as given, not copied, so it stays
 * shared with the caller.
 */
package unnamed;

import java.util.Map;

/** One stream to prefetch: its kind, address and request headers. */
public final class FetchRequest {
    public final StreamType type;
    public final String uri;
    public final Map headers;

    public FetchRequest(StreamType type, String uri, Map headers) {
        this.type = type;
        this.uri = uri;
        this.headers = headers;
    }
}
