// Stand-in for OkHttp's BouncyCastlePlatform, with the socket-adapter factory the Android platform defers to.
package unnamed;

import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.bouncycastle.jsse.BCSSLParameters;
import org.bouncycastle.jsse.BCSSLSocket;
import org.bouncycastle.jsse.provider.BouncyCastleJsseProvider;

public final class BouncyCastlePlatform extends PlatformBase {
    public static final SocketAdapterFactory instance = new BcAdapterFactory();

    public final Provider provider = new BouncyCastleJsseProvider();

    @Override
    public SSLContext newSslContext() throws NoSuchAlgorithmException {
        return SSLContext.getInstance("TLS", provider);
    }

    @Override
    public X509TrustManager platformTrustManager() {
        // Any failure here comes out wrapped in IllegalStateException, including a missing
        // provider named BCJSSE or the check below. OkHttp's BouncyCastlePlatform lets these
        // exceptions propagate unwrapped.
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance("PKIX", "BCJSSE");
            factory.init((KeyStore) null);
            TrustManager[] trustManagers = factory.getTrustManagers();
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers");
            }
            return (X509TrustManager) trustManagers[0];
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void configureTls(SSLSocket sslSocket, String hostname, List protocols) {
        if (sslSocket instanceof BCSSLSocket) {
            BCSSLSocket bcSocket = (BCSSLSocket) sslSocket;
            BCSSLParameters parameters = bcSocket.getParameters();
            parameters.setApplicationProtocols((String[]) HelperHub.protocolNames(protocols).toArray(new String[0]));
            bcSocket.setParameters(parameters);
        }
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        if (sslSocket instanceof BCSSLSocket) {
            String protocol = ((BCSSLSocket) sslSocket).getApplicationProtocol();
            return protocol == null || protocol.isEmpty() ? null : protocol;
        }
        return null;
    }
}
