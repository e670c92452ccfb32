// Stand-in for OkHttp's BouncyCastleSocketAdapter.factory.
package unnamed;

import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLSocket;

public final class BcAdapterFactory implements SocketAdapterFactory {
    @Override
    public boolean matchesSocket(SSLSocket socket) {
        return BcProviderCheck.available && socket instanceof BCSSLSocket;
    }

    @Override
    public SocketAdapter create(SSLSocket socket) {
        return new BcAlpnProtocolAdapter();
    }
}
