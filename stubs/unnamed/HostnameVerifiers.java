// Stand-in for OkHttp's DisabledHostnameVerifier: Conscrypt's own check is skipped because the
// client checks the host name itself during the handshake.
package unnamed;

import java.security.cert.X509Certificate;

import javax.net.ssl.SSLSession;

import org.conscrypt.ConscryptHostnameVerifier;

public final class HostnameVerifiers implements ConscryptHostnameVerifier {
    public static final HostnameVerifiers INSTANCE = new HostnameVerifiers();

    @Override
    public boolean verify(X509Certificate[] certs, String hostname, SSLSession session) {
        return true;
    }
}
