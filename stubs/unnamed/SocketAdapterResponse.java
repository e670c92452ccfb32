// Stand-in for the EPG loader's response, under the name its redirect loop builds it by.
package unnamed;

import java.net.URL;

public final class SocketAdapterResponse extends HttpResponseHandle {
    public SocketAdapterResponse(ConnectionResource connectionRef, URL url, int responseCode) {
        super(connectionRef, url, responseCode);
    }
}
