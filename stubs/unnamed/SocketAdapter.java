// Stand-in for OkHttp's SocketAdapter, as the renamed build calls it.
package unnamed;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public interface SocketAdapter {
    boolean isSupported();

    boolean matchesSocket(SSLSocket socket);

    String getSelectedProtocol(SSLSocket socket) throws NoSuchMethodException;

    void configureTls(SSLSocket socket, String hostname, List protocols) throws IOException, NoSuchMethodException;
}
