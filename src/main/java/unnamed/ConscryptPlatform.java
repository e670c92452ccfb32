/*
 * TLS platform backed by the Conscrypt provider. It builds SSL contexts and socket factories from
 * that provider, loads the system default X509 trust manager with a Conscrypt hostname verifier
 * attached, and sets ALPN protocols on Conscrypt sockets. The static available flag is computed
 * once, at class load, from whether the Conscrypt classes are present, Conscrypt reports itself
 * available, and PlatformChecker allows it. The constructor calls Conscrypt directly, so it needs
 * those classes present. Checked exceptions raised during context and trust setup are rethrown
 * unchanged, as unchecked.
 */
package unnamed;

import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import kotlin.collections.CollectionsKt;
import org.conscrypt.Conscrypt;
import org.conscrypt.ConscryptHostnameVerifier;

public final class ConscryptPlatform extends PlatformBase {
    public final Provider provider;
    public static final boolean available;

    static {
        boolean supported = false;

        try {
            // Passing false for initialize only probes for the class. A missing class or a linkage
            // failure is caught below and leaves the flag false.
            Class.forName("org.conscrypt.Conscrypt$Version", false, PlatformChecker.class.getClassLoader());
            if (Conscrypt.isAvailable() && PlatformChecker.isSupported()) {
                supported = true;
            }
        } catch (ClassNotFoundException | NoClassDefFoundError e) {
            supported = false;
        }

        available = supported;
    }

    public ConscryptPlatform() {
        Provider conscryptProvider = Conscrypt.newProvider();
        // Calling getClass() here and in similar places acts as a null check: it throws
        // NullPointerException on null.
        conscryptProvider.getClass();
        this.provider = conscryptProvider;
    }

    @Override
    public final void configureTls(SSLSocket socket, String hostname, List protocols) {
        protocols.getClass();
        // Sockets that are not Conscrypt sockets are left untouched.
        if (Conscrypt.isConscrypt(socket)) {
            Conscrypt.setUseSessionTickets(socket, true);

            // HTTP_1_0 is dropped from the ALPN list while the others keep their order. For
            // example, a three-entry list containing HTTP_1_0 yields two wire names.
            ArrayList filtered = new ArrayList();
            for (Object element : protocols) {
                Protocol protocol = (Protocol) element;
                if (protocol != Protocol.HTTP_1_0) {
                    filtered.add(element);
                }
            }

            // The list is pre-sized, then each remaining protocol's wireName is copied in order
            // into the array passed to Conscrypt.
            ArrayList names = new ArrayList(CollectionsKt.collectionSizeOrDefault(filtered, 10));
            int index = 0;
            int size = filtered.size();

            while (index < size) {
                names.add(((Protocol) filtered.get(index)).wireName);
                ++index;
            }

            Conscrypt.setApplicationProtocols(socket, (String[]) names.toArray(new String[0]));
        }

    }

    @Override
    public final String getSelectedProtocol(SSLSocket socket) {
        // Returns the protocol Conscrypt negotiated, or null for non-Conscrypt sockets.
        return Conscrypt.isConscrypt(socket) ? Conscrypt.getApplicationProtocol(socket) : null;
    }

    @Override
    public final SSLContext newSslContext() throws NoSuchAlgorithmException {
        SSLContext context = SSLContext.getInstance("TLS", this.provider);
        context.getClass();
        return context;
    }

    @Override
    public final SSLSocketFactory newSocketFactory(X509TrustManager trustManager) {
        SSLContext context;
        try {
            context = this.newSslContext();
            // Only the given trust manager is supplied. Key managers and the random source are
            // passed as null.
            context.init(null, new TrustManager[]{trustManager}, null);
        } catch (Throwable e) {
            // Any checked exception from creating or initialising the context escapes through
            // rethrowUnchecked without being wrapped.
            throw rethrowUnchecked(e);
        }

        SSLSocketFactory socketFactory = context.getSocketFactory();
        socketFactory.getClass();
        return socketFactory;
    }

    @Override
    public final X509TrustManager platformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system default trust source.
            factory.init((KeyStore) null);
            TrustManager[] trustManagers = factory.getTrustManagers();
            trustManagers.getClass();
            // Exactly one X509TrustManager is accepted. Any other result is logged through
            // Assertions.warn, and null is returned.
            if (trustManagers.length == 1 && trustManagers[0] instanceof X509TrustManager) {
                Object first = trustManagers[0];
                first.getClass();
                X509TrustManager trustManager = (X509TrustManager) first;
                Conscrypt.setHostnameVerifier(trustManager, (ConscryptHostnameVerifier) HostnameVerifiers.INSTANCE);
                return trustManager;
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append("Unexpected default trust managers: ");
                String managers = Arrays.toString(trustManagers);
                managers.getClass();
                sb.append(managers);
                Assertions.warn(sb.toString());
                return null;
            }
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * T is inferred as RuntimeException at each call site, so a checked throwable escapes without
     * a throws clause. The method never returns normally; callers write throw before it only to
     * satisfy flow analysis.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
