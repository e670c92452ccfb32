/*
 * Resolves the base address of the legal documents from a system property with a fixed fallback,
 * and checks whether a URI points at that same site.
 */
package unnamed;

import android.net.Uri;

/**
 * Where the legal documents are served: https://docs.example unless the system property
 * xptv.legal.base names another site (tests point it at a server on this machine).
 */
public final class LegalDocumentHost {
    public static final String DEFAULT_BASE_URL = "https://docs.example";

    private LegalDocumentHost() {
    }

    public static String baseUrl() {
        String base = System.getProperty("xptv.legal.base");
        // The property value is trimmed; an empty or blank value counts as unset.
        return base == null || base.trim().isEmpty() ? DEFAULT_BASE_URL : base.trim();
    }

    /**
     * Same scheme and host as the base, no user info, and no port or the base's port (the
     * scheme's default port, 443 for https, when the base names none).
     */
    public static boolean isDocumentHost(Uri uri) {
        Uri base = Uri.parse(baseUrl());
        // Example: a base naming no port gives basePort 443 for https; a URI on the base's host
        // with ":443" written out then matches through the second authority test, while the same
        // host with port 8443 fails both.
        int basePort = base.getPort() != -1 ? base.getPort() : "https".equals(base.getScheme()) ? 443 : 80;
        String host = base.getHost();
        return ObjectUtil.equal(uri.getScheme(), base.getScheme())
                && (ObjectUtil.equal(uri.getAuthority(), base.getAuthority()) || ObjectUtil.equal(uri.getAuthority(), host + ":" + basePort))
                && ObjectUtil.equal(uri.getHost(), host)
                && uri.getUserInfo() == null
                && (uri.getPort() == -1 && base.getPort() == -1 || uri.getPort() == basePort);
    }
}
