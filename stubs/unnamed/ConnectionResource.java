// Stand-in for the closeable holder of one open HttpURLConnection that the loaders return.
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class ConnectionResource implements Closeable {
    public final HttpURLConnection value;

    public ConnectionResource(HttpURLConnection value) {
        this.value = value;
    }

    /** Closes the response body, if one was opened, and disconnects. */
    @Override
    public void close() {
        try {
            InputStream stream = value.getErrorStream();
            if (stream != null) {
                stream.close();
            }
        } catch (IOException ignored) {
        }
        value.disconnect();
    }
}
