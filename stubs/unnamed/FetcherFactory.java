// Stand-in for Coil's Fetcher.Factory: a fetcher for data it can load, or null.
package unnamed;

public interface FetcherFactory {
    Fetcher createFetcher(Object data, RequestContext context);
}
