/*
 * Wraps an HttpURLConnection so it can sit in a try-with-resources block. close only calls
 * disconnect and declares no checked exception.
 */
package unnamed;

import java.io.Closeable;
import java.net.HttpURLConnection;

/** Lets an open HTTP connection be closed like a stream: closing disconnects it. */
public final class ConnectionHandle implements Closeable {
    public final HttpURLConnection connection;

    public ConnectionHandle(HttpURLConnection connection) {
        this.connection = connection;
    }

    @Override
    public void close() {
        connection.disconnect();
    }
}
