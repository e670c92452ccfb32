// Stand-in for Coil's HttpUriFetcher: loads an image URL through the HTTP client.
package unnamed;

import java.io.IOException;

public final class HttpFetcher implements Fetcher {
    public static final Object COMPANION = new Object();
    public static final HttpClient CLIENT = new HttpClient();

    public final String url;
    public final RequestContext options;
    public final DataSourceFactory callFactory;
    public final DataSourceFactory diskCache;
    public final boolean respectCacheHeaders;

    public HttpFetcher(String url, RequestContext options, DataSourceFactory callFactory, DataSourceFactory diskCache, boolean respectCacheHeaders) {
        this.url = url;
        this.options = options;
        this.callFactory = callFactory;
        this.diskCache = diskCache;
        this.respectCacheHeaders = respectCacheHeaders;
    }

    /** GETs url with the request's headers; a status outside 2xx fails with HttpStatusException. */
    public byte[] fetchBytes() throws IOException {
        HttpResponse response = CLIENT.newCall(HttpRequest.get(url, options.headers)).execute();
        try {
            if (!response.isSuccessful()) {
                throw new HttpStatusException(response.code, url, "HTTP " + response.code + ": " + response.message);
            }
            return response.bytes();
        } finally {
            response.closeBody();
        }
    }

    @Override
    public Object fetch(Continuation completion) {
        try {
            // Runs the call on the calling thread and returns raw bytes, ignoring callFactory,
            // diskCache and respectCacheHeaders; Coil's HttpUriFetcher suspends, uses them and
            // returns a fetch result.
            return fetchBytes();
        } catch (IOException e) {
            throw Buffer2.sneaky(e);
        }
    }
}
