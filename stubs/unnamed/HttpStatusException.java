// Stand-in for the loaders' HTTP status error: a response outside 2xx, reported to the caller.
package unnamed;

import java.io.IOException;

public final class HttpStatusException extends NetworkException {
    public final int statusCode;
    public final String url;

    public HttpStatusException(int statusCode, String url, String message) {
        super(message);
        this.statusCode = statusCode;
        this.url = url;
    }
}
