// Stand-in for OkHttp's ConnectionShutdownException: the HTTP/2 connection stopped taking new streams.
package unnamed;

import java.io.IOException;

public final class ConnectionShutdownError extends IOException {
    public ConnectionShutdownError() {
        super();
    }
}
