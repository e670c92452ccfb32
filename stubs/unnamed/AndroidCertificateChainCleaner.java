// Stand-in for OkHttp's AndroidCertificateChainCleaner (clean is filterChannels(hostname, chain) here).
package unnamed;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public final class AndroidCertificateChainCleaner extends PlaylistUtils {
    public final X509TrustManager trustManager;
    public final X509TrustManagerExtensions x509TrustManagerExtensions;

    public AndroidCertificateChainCleaner(X509TrustManager trustManager, X509TrustManagerExtensions extensions) {
        this.trustManager = trustManager;
        this.x509TrustManagerExtensions = extensions;
    }

    /** Lets the platform build and check the chain for hostname. */
    @Override
    public List filterChannels(String hostname, List chain) {
        X509Certificate[] certificates = (X509Certificate[]) chain.toArray(new X509Certificate[0]);
        try {
            return x509TrustManagerExtensions.checkServerTrusted(certificates, "RSA", hostname);
        } catch (CertificateException e) {
            SSLPeerUnverifiedException failure = new SSLPeerUnverifiedException(e.getMessage());
            failure.initCause(e);
            throw Buffer2.sneaky(failure);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AndroidCertificateChainCleaner && ((AndroidCertificateChainCleaner) other).trustManager == trustManager;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(trustManager);
    }
}
