/*
 * Bridges ALPN calls onto sockets from the Bouncy Castle JSSE provider: reading the negotiated
 * protocol, reporting availability from BcProviderCheck, and writing protocol names into the
 * socket's parameters.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLParameters;
import org.bouncycastle.jsse.BCSSLSocket;

public final class BcAlpnProtocolAdapter implements AlpnSocketAdapter {

    public static final BcAdapterFactory DEFAULT;

    static { DEFAULT = new BcAdapterFactory(); }

    @Override
    public final String getApplicationProtocol2(SSLSocket sslSocket) {
        String prot = ((BCSSLSocket) sslSocket).getApplicationProtocol();
        // Null and the empty string both come back as null, so callers test one value for "nothing
        // negotiated".
        return (prot == null || prot.isEmpty()) ? null : prot;
    }

    @Override
    public final boolean isAvailable() {
        return BcProviderCheck.available;
    }

    @Override
    public final void setAlpnProtocols(SSLSocket sslSocket, String prevSslVer, List protocols) {
        // Throws NullPointerException on a null list before the socket is touched.
        protocols.getClass();
        if (supportsAlpn(sslSocket)) {
            BCSSLSocket bcSocket = (BCSSLSocket) sslSocket;
            BCSSLParameters params = bcSocket.getParameters();
            PlatformBase platUtil = PlatformBase.INSTANCE;
            // The parameters are read, given the converted name array, then written back with
            // setParameters; this happens only when supportsAlpn holds for the socket.
            String[] javaList = (String[]) HelperHub.protocolNames(protocols).toArray(new String[0]);
            params.setApplicationProtocols(javaList);
            bcSocket.setParameters(params);
        }
    }

    @Override
    public final boolean supportsAlpn(SSLSocket sslSocket) {
        return false;
    }
}
