// Stand-in for OkHttp's ConscryptSocketAdapter and its factory.
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptPlatform2 implements SocketAdapterFactory, SocketAdapter {
    public static final ConscryptPlatform2 instance = new ConscryptPlatform2();
    public static final boolean available;

    static {
        boolean supported;
        try {
            supported = Conscrypt.isAvailable() && PlatformChecker.isSupported();
        } catch (LinkageError e) {
            supported = false;
        }
        available = supported;
    }

    @Override
    public boolean matchesSocket(SSLSocket socket) {
        return available && Conscrypt.isConscrypt(socket);
    }

    @Override
    public SocketAdapter create(SSLSocket socket) {
        // Every socket gets this one shared instance, whereas OkHttp's factory makes a new
        // ConscryptSocketAdapter on each call.
        return this;
    }

    @Override
    public boolean isSupported() {
        return available;
    }

    @Override
    public String getSelectedProtocol(SSLSocket socket) {
        return matchesSocket(socket) ? Conscrypt.getApplicationProtocol(socket) : null;
    }

    @Override
    public void configureTls(SSLSocket socket, String hostname, List protocols) {
        if (matchesSocket(socket)) {
            Conscrypt.setUseSessionTickets(socket, true);
            Conscrypt.setApplicationProtocols(socket, (String[]) HelperHub.protocolNames(protocols).toArray(new String[0]));
        }
    }
}
