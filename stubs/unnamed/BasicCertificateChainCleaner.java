// Stand-in for OkHttp's BasicCertificateChainCleaner (clean is filterChannels(hostname, chain) here).
package unnamed;

import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class BasicCertificateChainCleaner extends PlaylistUtils {
    private static final int MAX_SIGNERS = 9;

    /** Trusted certificates by subject. */
    public final Map trustRootIndex;

    public BasicCertificateChainCleaner(Map trustRootIndex) {
        this.trustRootIndex = trustRootIndex;
    }

    /**
     * Orders the chain from the server's certificate up to a trusted root, dropping certificates
     * that are not part of it. A chain that reaches no trusted root fails.
     */
    @Override
    public List filterChannels(String hostname, List chain) {
        ArrayDeque queue = new ArrayDeque(chain);
        List result = new ArrayList();
        result.add(queue.removeFirst());
        boolean foundTrustedCertificate = false;
        try {
            for (int c = 0; c < MAX_SIGNERS; c++) {
                X509Certificate toVerify = (X509Certificate) result.get(result.size() - 1);
                X509Certificate trustedCert = findByIssuerAndSignature(toVerify);
                if (trustedCert != null) {
                    if (result.size() > 1 || !toVerify.equals(trustedCert)) {
                        result.add(trustedCert);
                    }
                    if (verifySignature(trustedCert, trustedCert)) {
                        return result;
                    }
                    foundTrustedCertificate = true;
                    continue;
                }
                boolean linked = false;
                for (Iterator i = queue.iterator(); i.hasNext(); ) {
                    X509Certificate signingCert = (X509Certificate) i.next();
                    if (verifySignature(toVerify, signingCert)) {
                        i.remove();
                        result.add(signingCert);
                        linked = true;
                        break;
                    }
                }
                if (linked) {
                    continue;
                }
                if (foundTrustedCertificate) {
                    return result;
                }
                throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify);
            }
            throw new SSLPeerUnverifiedException("Certificate chain too long: " + result);
        } catch (SSLPeerUnverifiedException e) {
            throw Buffer2.sneaky(e);
        }
    }

    private X509Certificate findByIssuerAndSignature(X509Certificate cert) {
        Set set = (Set) trustRootIndex.get(cert.getIssuerX500Principal());
        if (set == null) {
            return null;
        }
        for (Object candidate : set) {
            X509Certificate ca = (X509Certificate) candidate;
            try {
                cert.verify(ca.getPublicKey());
                return ca;
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    private static boolean verifySignature(X509Certificate toVerify, X509Certificate signingCert) {
        // Only the issuer name and the signature are checked here; OkHttp's verifySignature also
        // returns false when the signer's getBasicConstraints() is below the number of
        // intermediates it would sit above, so here a certificate that is not a CA can still link
        // the chain.
        if (!toVerify.getIssuerX500Principal().equals(signingCert.getSubjectX500Principal())) {
            return false;
        }
        try {
            toVerify.verify(signingCert.getPublicKey());
            return true;
        } catch (GeneralSecurityException e) {
            return false;
        }
    }
}
