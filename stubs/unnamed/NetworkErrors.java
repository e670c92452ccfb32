// Stand-in for the loaders' error helpers: failures named with what was loaded and from where.
package unnamed;

import java.io.IOException;

public final class NetworkErrors {
    private NetworkErrors() {
    }

    /** A connection or read failure of the label request to url, keeping the cause. */
    public static NetworkException wrapIo(String url, String label, IOException cause) {
        String reason = cause.getMessage() != null ? cause.getMessage() : cause.getClass().getSimpleName();
        return new NetworkException("Could not load " + label + " from " + url + ": " + reason, cause);
    }

    /** A response outside 2xx of the label request to url. */
    public static HttpStatusException httpFailure(int statusCode, String url, String label, String statusMessage) {
        String message = "Could not load " + label + " from " + url + ": HTTP " + statusCode
                + (statusMessage != null && !statusMessage.isEmpty() ? " " + statusMessage : "");
        return new HttpStatusException(statusCode, url, message);
    }
}
