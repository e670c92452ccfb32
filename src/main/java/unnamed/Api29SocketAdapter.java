/*
 * Socket adapter for Dalvik runtimes at API 29 or above. It uses the Android SSLSockets API to
 * turn on session tickets and set ALPN protocols, then reports the negotiated application
 * protocol.
 */
package unnamed;

import android.net.ssl.SSLSockets;
import android.os.Build;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class Api29SocketAdapter implements SocketAdapter {
    /**
     * Accepts only sockets that the platform SSLSockets helper reports as supported.
     */
    @Override // unnamed.SocketAdapter
    public final boolean matchesSocket(SSLSocket socket) {
        return SSLSockets.isSupportedSocket(socket);
    }

    /**
     * Requires both a Dalvik runtime and SDK level 29 or higher.
     */
    @Override // unnamed.SocketAdapter
    public final boolean isSupported() {
        PlatformBase platformBase = PlatformBase.INSTANCE;
        return HelperHub.isDalvik() && Build.VERSION.SDK_INT >= 29;
    }

    /**
     * Returns null when nothing was negotiated, covering both a null and an empty string from the
     * socket.
     */
    @Override // unnamed.SocketAdapter
    public final String getSelectedProtocol(SSLSocket socket) {
        String applicationProtocol = socket.getApplicationProtocol();
        if (applicationProtocol != null && !applicationProtocol.equals("")) {
            return applicationProtocol;
        }
        return null;
    }

    /**
     * Session tickets are enabled first; the protocol names are then written into the socket's SSL
     * parameters, and setSSLParameters is what applies them.
     */
    @Override // unnamed.SocketAdapter
    public final void configureTls(SSLSocket socket, String hostname, List protocols) throws IOException {
        // Fails fast with NullPointerException on a null protocol list.
        protocols.getClass();
        try {
            SSLSockets.setUseSessionTickets(socket, true);
            SSLParameters sslParameters = socket.getSSLParameters();
            PlatformBase platformBase = PlatformBase.INSTANCE;
            String[] protocolArray = (String[]) HelperHub.protocolNames(protocols).toArray(new String[0]);
            sslParameters.setApplicationProtocols(protocolArray);
            socket.setSSLParameters(sslParameters);
        } catch (IllegalArgumentException e) {
            throw new IOException("Android internal error", e);
        }
    }
}
