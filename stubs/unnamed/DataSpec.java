// Stand-in for Media3's DataSpec (androidx.media3.datasource), as the renamed build calls it;
// toMedia3 gives the served Media3 DataSpec for the same request.
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.Map;

public final class DataSpec {
    public static final int HTTP_METHOD_GET = 1;
    public static final int HTTP_METHOD_POST = 2;
    public static final int HTTP_METHOD_HEAD = 3;

    public final Uri uri;
    public final long uriPositionOffset;
    public final int httpMethod;
    public final byte[] httpBody;
    public final Map httpRequestHeaders;
    public final long position;
    public final long length;
    public final String key;
    public final int flags;

    public DataSpec(Uri uri) {
        this(uri, 0L, HTTP_METHOD_GET, null, Collections.emptyMap(), 0L, -1L, null, 0);
    }

    public DataSpec(Uri uri, long position, long length) {
        this(uri, 0L, HTTP_METHOD_GET, null, Collections.emptyMap(), position, length, null, 0);
    }

    public DataSpec(Uri uri, long uriPositionOffset, int httpMethod, byte[] httpBody, Map httpRequestHeaders,
            long position, long length, String key, int flags) {
        if (uriPositionOffset + position < 0 || position < 0 || (length <= 0 && length != -1)) {
            throw new IllegalArgumentException("position " + position + " length " + length);
        }
        this.uri = uri;
        this.uriPositionOffset = uriPositionOffset;
        this.httpMethod = httpMethod;
        this.httpBody = httpBody;
        // The map is kept as given, while Media3's DataSpec stores an unmodifiable copy of it.
        this.httpRequestHeaders = httpRequestHeaders == null ? Collections.emptyMap() : httpRequestHeaders;
        this.position = position;
        this.length = length;
        this.key = key;
        this.flags = flags;
    }

    public boolean isFlagSet(int flag) {
        return (flags & flag) == flag;
    }

    /** The part of this request from offset on. */
    public DataSpec subrange(long offset) {
        return subrange(offset, length == -1 ? -1 : length - offset);
    }

    public DataSpec subrange(long offset, long length) {
        if (offset == 0 && this.length == length) {
            return this;
        }
        return new DataSpec(uri, uriPositionOffset, httpMethod, httpBody, httpRequestHeaders,
                position + offset, length, key, flags);
    }

    public DataSpec withUri(Uri newUri) {
        return new DataSpec(newUri, uriPositionOffset, httpMethod, httpBody, httpRequestHeaders,
                position, length, key, flags);
    }

    @SuppressWarnings("unchecked")
    public androidx.media3.datasource.DataSpec toMedia3() {
        return new androidx.media3.datasource.DataSpec.Builder()
                .setUri(uri)
                .setUriPositionOffset(uriPositionOffset)
                .setHttpMethod(httpMethod)
                .setHttpBody(httpBody)
                .setHttpRequestHeaders((Map<String, String>) httpRequestHeaders)
                .setPosition(position)
                .setLength(length)
                .setKey(key)
                .setFlags(flags)
                .build();
    }

    /**
     * Media3's customData has no field here, so it is lost when a spec goes through fromMedia3 and
     * back through toMedia3.
     */
    public static DataSpec fromMedia3(androidx.media3.datasource.DataSpec spec) {
        return new DataSpec(spec.uri, spec.uriPositionOffset, spec.httpMethod, spec.httpBody,
                spec.httpRequestHeaders, spec.position, spec.length, spec.key, spec.flags);
    }

    @Override
    public String toString() {
        // Leaves out the HTTP method name that Media3's DataSpec.toString puts before the URI.
        return "DataSpec[" + uri + ", " + position + ", " + length + ", " + key + ", " + flags + "]";
    }
}
