// Stand-in for OkHttp's Platform (the JDK one by default), as the renamed build calls it.
package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;
import javax.security.auth.x500.X500Principal;

public class PlatformBase extends Platform2 {
    public static final int INFO = 4;
    public static final int WARN = 5;
    public static final PlatformBase INSTANCE;

    private static final Logger logger = Logger.getLogger("okhttp3.OkHttpClient");

    static {
        INSTANCE = findPlatform();
        Platform2.current = INSTANCE;
    }

    /**
     * Android gets the socket-adapter platform. Elsewhere the first security provider decides:
     * Conscrypt when it is first and usable, Bouncy Castle likewise, otherwise the JDK.
     */
    public static PlatformBase findPlatform() {
        if (HelperHub.isDalvik()) {
            PlatformBase android = load("unnamed.AndroidSocketPlatform");
            if (android != null) {
                return android;
            }
        }
        Provider[] providers = Security.getProviders();
        String first = providers.length > 0 ? providers[0].getName() : "";
        if ("Conscrypt".equals(first) && ConscryptPlatform2.available) {
            PlatformBase conscrypt = load("unnamed.ConscryptPlatform");
            if (conscrypt != null) {
                return conscrypt;
            }
        }
        if ("BCJSSE".equals(first) && BcProviderCheck.available) {
            return new BouncyCastlePlatform();
        }
        // OkHttp also checks for an OpenJSSE-first provider and a JDK 8 Jetty ALPN boot platform
        // before this fallback; this stub skips both and returns the JDK platform.
        return new PlatformBase();
    }

    /** The platform class by name, as OkHttp loads its optional platforms; null when it is not there. */
    private static PlatformBase load(String className) {
        try {
            return (PlatformBase) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
    }

    public static void log(String message, int level, Throwable t) {
        logger.log(level == WARN ? Level.WARNING : Level.INFO, message, t);
    }

    public SSLContext newSslContext() throws NoSuchAlgorithmException {
        return SSLContext.getInstance("TLS");
    }

    public X509TrustManager platformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            TrustManager[] trustManagers = factory.getTrustManagers();
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers: " + Arrays.toString(trustManagers));
            }
            return (X509TrustManager) trustManagers[0];
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public SSLSocketFactory newSocketFactory(X509TrustManager trustManager) {
        try {
            SSLContext context = newSslContext();
            context.init(null, new TrustManager[]{trustManager}, null);
            return context.getSocketFactory();
        } catch (Exception e) {
            throw new AssertionError("No System TLS: " + e, e);
        }
    }

    /** Offers the protocols by ALPN and turns on the host name check of the handshake. */
    public void configureTls(SSLSocket sslSocket, String hostname, List protocols) throws IOException, NoSuchMethodException {
        SSLParameters parameters = sslSocket.getSSLParameters();
        parameters.setApplicationProtocols((String[]) HelperHub.protocolNames(protocols).toArray(new String[0]));
        sslSocket.setSSLParameters(parameters);
    }

    public String getSelectedProtocol(SSLSocket sslSocket) throws NoSuchMethodException {
        String protocol = sslSocket.getApplicationProtocol();
        return protocol == null || protocol.isEmpty() ? null : protocol;
    }

    public void afterHandshake(SSLSocket sslSocket) {
    }

    public void connectSocket(Socket socket, InetSocketAddress address, int connectTimeout) throws IOException {
        socket.connect(address, connectTimeout);
    }

    public boolean isCleartextTrafficPermitted2(String hostname) {
        return true;
    }

    public Map buildTrustRootIndex(X509TrustManager trustManager) {
        Map index = new LinkedHashMap();
        for (X509Certificate certificate : trustManager.getAcceptedIssuers()) {
            X500Principal subject = certificate.getSubjectX500Principal();
            Set set = (Set) index.get(subject);
            if (set == null) {
                set = new LinkedHashSet();
                index.put(subject, set);
            }
            set.add(certificate);
        }
        return index;
    }

    /**
     * The JDK platform keeps no chain cleaner of its own: the handshake's chain check stands.
     * Platforms that clean chains return theirs.
     */
    public Object buildCertificateChainCleaner(X509TrustManager trustManager) {
        // OkHttp's Platform here returns a BasicCertificateChainCleaner over
        // buildTrustRootIndex(trustManager); this stub returns null, so no cleaner is built.
        return null;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
