// Stand-in for OkHttp's Response.Builder as the exchange fills it: the status and headers read so far.
package unnamed;

public final class ResponseBuilder {
    public HttpRequest request;
    public Protocol protocol;
    public int code = -1;
    public String message;
    public Headers headers = Headers.EMPTY;
    /** The exchange the response belongs to. */
    public Object exchange;

    public HttpResponse build() {
        if (code < 0) {
            throw new IllegalStateException("code < 0: " + code);
        }
        // Unlike OkHttp, a null request, protocol or message passes.
        return new HttpResponse(request, protocol, code, message, headers);
    }
}
