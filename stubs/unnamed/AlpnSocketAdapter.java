// Stand-in for OkHttp's SocketAdapter under the method names the Bouncy Castle adapter uses.
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

public interface AlpnSocketAdapter extends SocketAdapter {
    String getApplicationProtocol2(SSLSocket sslSocket);

    boolean isAvailable();

    void setAlpnProtocols(SSLSocket sslSocket, String hostname, List protocols);

    boolean supportsAlpn(SSLSocket sslSocket);

    @Override
    default boolean isSupported() {
        return isAvailable();
    }

    @Override
    default boolean matchesSocket(SSLSocket socket) {
        return supportsAlpn(socket);
    }

    @Override
    default String getSelectedProtocol(SSLSocket socket) {
        return getApplicationProtocol2(socket);
    }

    @Override
    default void configureTls(SSLSocket socket, String hostname, List protocols) {
        setAlpnProtocols(socket, hostname, protocols);
    }
}
