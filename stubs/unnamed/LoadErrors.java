// Stand-in for the EPG loader's error helpers, under the names it calls them by.
package unnamed;

import java.io.IOException;

public final class LoadErrors {
    private LoadErrors() {
    }

    public static NetworkException networkError(String url, String label, IOException cause) {
        return NetworkErrors.wrapIo(url, label, cause);
    }

    public static HttpStatusException httpError(int statusCode, String url, String label, String statusMessage) {
        return NetworkErrors.httpFailure(statusCode, url, label, statusMessage);
    }
}
