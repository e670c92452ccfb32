/*
 * Creates HTTP fetchers for Uri requests, passing on both data source factories and the cache
 * flag. Any scheme other than "http" or "https" gives null instead of a fetcher.
 */
package unnamed;

import android.net.Uri;

public final class HttpFetcherFactory implements FetcherFactory {
    public final DataSourceFactory primaryFactory;
    public final DataSourceFactory secondaryFactory;
    public final boolean allowCache;

    public HttpFetcherFactory(DataSourceFactory primaryFactory, DataSourceFactory secondaryFactory, boolean allowCache) {
        this.primaryFactory = primaryFactory;
        this.secondaryFactory = secondaryFactory;
        this.allowCache = allowCache;
    }

    @Override // unnamed.FetcherFactory
    public Fetcher createFetcher(Object request, RequestContext context) {
        // The request must be a Uri, or this cast throws ClassCastException.
        Uri uri = (Uri) request;
        // The scheme must match exactly, so a Uri with scheme "HTTPS" yields null.
        if (!ObjectsUtil.areEqual(uri.getScheme(), "http") && !ObjectsUtil.areEqual(uri.getScheme(), "https")) {
            return null;
        }
        Object companion = HttpFetcher.COMPANION;
        String urlString = uri.toString();
        return new HttpFetcher(urlString, context, this.primaryFactory, this.secondaryFactory, this.allowCache);
    }
}
