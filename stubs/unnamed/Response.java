// Stand-in for Coil's CacheResponse: the stored headers of a cached image response.
package unnamed;

public final class Response {
    public final long sentRequestAtMillis;
    public final long receivedResponseAtMillis;
    public final boolean isTls;
    public final Headers headers;

    public Response(long sentRequestAtMillis, long receivedResponseAtMillis, boolean isTls, Headers headers) {
        this.sentRequestAtMillis = sentRequestAtMillis;
        this.receivedResponseAtMillis = receivedResponseAtMillis;
        this.isTls = isTls;
        this.headers = headers;
    }

    /** The parsed Content-Type, or null when it is missing or invalid. */
    public MediaType contentType() {
        String value = headers.get("Content-Type");
        return value != null ? MediaType.parse(value) : null;
    }
}
