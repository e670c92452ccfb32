// Stand-in for the response of the EPG loader: the open connection, the URL it answered for and its status.
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.net.URL;

public class HttpResponseHandle implements Closeable {
    public final ConnectionResource connectionRef;
    public final URL url;
    public final int responseCode;

    public HttpResponseHandle(ConnectionResource connectionRef, URL url, int responseCode) {
        this.connectionRef = connectionRef;
        this.url = url;
        this.responseCode = responseCode;
    }

    // Declared as Closeable declares it, so a Java caller (EpgLoader) may report a failed close.
    @Override
    public void close() throws IOException {
        connectionRef.close();
    }
}
