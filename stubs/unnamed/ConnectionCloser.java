// Stand-in for the closeable holder of an HttpURLConnection, as the playlist loader names it.
package unnamed;

import java.net.HttpURLConnection;

public final class ConnectionCloser extends ConnectionResource {
    public ConnectionCloser(HttpURLConnection value) {
        super(value);
    }
}
