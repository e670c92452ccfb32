// Stand-in for the result of reading a response into memory: the final URL (after redirects) and the bytes.
package unnamed;

public final class HttpCacheReadResult {
    public final String resolvedUrl;
    public final byte[] bytes;

    public HttpCacheReadResult(String resolvedUrl, byte[] bytes) {
        this.resolvedUrl = resolvedUrl;
        this.bytes = bytes;
    }
}
