// Stand-in for OkHttp's HttpHeaders helpers, as the renamed build calls them.
package unnamed;

public final class HttpHeaders {
    private HttpHeaders() {
    }

    /** Hands cookies of received headers to the cookie jar; the app keeps none, so nothing is stored. */
    public static void receiveHeaders(Object cookieJar, RequestUrl url, Headers headers) {
    }

    /** True if the response to method with code carries a body. */
    public static boolean promisesBody(String method, int code, Headers headers) {
        if (method.equals("HEAD")) {
            return false;
        }
        if ((code < 100 || code >= 200) && code != 204 && code != 304) {
            return true;
        }
        String length = headers.get("Content-Length");
        // Any Content-Length but "-1" counts here; OkHttp treats an unparsable value as absent.
        return length != null && !length.equals("-1") || "chunked".equalsIgnoreCase(headers.get("Transfer-Encoding"));
    }
}
