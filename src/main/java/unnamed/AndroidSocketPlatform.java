/*
 * Configures TLS on Android sockets through a list of socket adapters, and builds certificate
 * chain cleaners and cleartext checks from Android's own APIs. The constructor builds an ordered
 * list, once, of the adapters that report themselves supported. configureTls and
 * getSelectedProtocol both scan that list and hand the socket to the first adapter that matches
 * it, so list order sets precedence. Certificate cleaning prefers the Android trust-manager
 * extensions and otherwise uses a cleaner built from the trust root index.
 */
package unnamed;

import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

public final class AndroidSocketPlatform extends PlatformBase {
    public static final boolean isAndroidApi29;
    public final ArrayList socketAdapters;

    static {
        boolean isDalvik = HelperHub.isDalvik();
        int i = Build.VERSION.SDK_INT;
        // True only on a Dalvik runtime at API level 29 or higher. The constructor repeats the
        // same test instead of reading this flag.
        isAndroidApi29 = isDalvik && i >= 29;
    }

    public AndroidSocketPlatform() {
        Api29SocketAdapter api29Adapter = null;
        if (HelperHub.isDalvik() && Build.VERSION.SDK_INT >= 29) {
            api29Adapter = new Api29SocketAdapter();
        }
        SocketAdapterDelegate conscryptAdapter = new SocketAdapterDelegate(ConscryptPlatform2.instance);
        SocketAdapterDelegate bouncyCastleAdapter = new SocketAdapterDelegate(BouncyCastlePlatform.instance);
        SocketAdapterDelegate defaultAdapter = new SocketAdapterDelegate(BcAlpnProtocolAdapter.DEFAULT);
        // Order matters: lookups take the first adapter that matches, so the API 29 adapter, when
        // present, wins over the three delegates. Its slot is null below API 29 or off Dalvik.
        SocketAdapter[] adapters = {api29Adapter, conscryptAdapter, bouncyCastleAdapter, defaultAdapter};
        ArrayList adapterList = ArrayUtils.asList(adapters);
        ArrayList supported = new ArrayList();
        int size = adapterList.size();
        for (int i = 0; i < size; i++) {
            Object adapter = adapterList.get(i);
            SocketAdapter socketAdapter = (SocketAdapter) adapter;
            // Unsupported adapters are filtered out once here, so later lookups only need to test
            // matchesSocket.
            if (socketAdapter.isSupported()) {
                supported.add(adapter);
            }
        }
        this.socketAdapters = supported;
    }

    @Override
    public final PlaylistUtils buildCertificateChainCleaner(X509TrustManager trustManager) {
        AndroidCertificateChainCleaner androidCleaner;
        X509TrustManagerExtensions trustManagerExtensions = null;
        try {
            // The constructor throws IllegalArgumentException for trust managers it cannot wrap.
            // That leaves trustManagerExtensions null and selects the basic cleaner.
            X509TrustManagerExtensions temp = new X509TrustManagerExtensions(trustManager);
            trustManagerExtensions = temp;
        } catch (IllegalArgumentException ex) {
            // not supported for this trust manager; the basic cleaner is used below
        }
        if (trustManagerExtensions != null) {
            androidCleaner = new AndroidCertificateChainCleaner(trustManager, trustManagerExtensions);
        } else {
            androidCleaner = null;
        }
        // The fallback cleaner works from a trust root index built from the same trust manager.
        return androidCleaner != null ? androidCleaner : new BasicCertificateChainCleaner(buildTrustRootIndex(trustManager));
    }

    @Override
    public final void configureTls(SSLSocket sslSocket, String hostname, List protocols) throws IOException, NoSuchMethodException {
        // Throws NullPointerException when protocols is null, before any adapter is consulted.
        protocols.getClass();
        ArrayList adapters = this.socketAdapters;
        int size = adapters.size();
        Object matchedAdapter = null;
        for (int i = 0; i < size; i++) {
            Object adapter = adapters.get(i);
            SocketAdapter socketAdapter = (SocketAdapter) adapter;
            if (socketAdapter.matchesSocket(sslSocket)) {
                matchedAdapter = adapter;
                break;
            }
        }
        SocketAdapter adapter = (SocketAdapter) matchedAdapter;
        // With no matching adapter the socket is left as it is and no error is raised.
        if (adapter != null) {
            adapter.configureTls(sslSocket, hostname, protocols);
        }
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) throws NoSuchMethodException {
        ArrayList adapters = this.socketAdapters;
        int size = adapters.size();
        Object matchedAdapter = null;
        for (int i = 0; i < size; i++) {
            Object adapter = adapters.get(i);
            SocketAdapter socketAdapter = (SocketAdapter) adapter;
            if (socketAdapter.matchesSocket(sslSocket)) {
                matchedAdapter = adapter;
                break;
            }
        }
        SocketAdapter adapter = (SocketAdapter) matchedAdapter;
        if (adapter != null) {
            return adapter.getSelectedProtocol(sslSocket);
        }
        // Null when no adapter claims the socket, the same as having no protocol to report.
        return null;
    }

    @Override
    public final boolean isCleartextTrafficPermitted2(String hostname) {
        // Null hostnames are rejected before the platform policy lookup.
        hostname.getClass();
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }
}
