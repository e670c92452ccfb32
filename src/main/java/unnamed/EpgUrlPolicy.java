/*
 * Static checks for guide downloads. validate rejects a URL before it is opened. redirectHeaders
 * runs at each redirect hop to decide which request headers go on. Two URLs share an origin when
 * their scheme and host match ignoring case and their ports match after a missing port is filled
 * with the scheme's default.
 */
package unnamed;

import java.io.IOException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/** Which URLs an EPG download may reach, and which headers follow it across a redirect. */
public final class EpgUrlPolicy {
    /**
     * The constructor is private, so the class is never instantiated and is used only through its
     * static methods.
     */
    private EpgUrlPolicy() {
    }

    /** Only http and https URLs with a host are loaded. */
    public static void validate(URL url) throws IOException {
        String protocol = url.getProtocol();
        // Example: "HTTPS" passes, because the comparison ignores case, while "ftp" throws.
        if (!"http".equalsIgnoreCase(protocol) && !"https".equalsIgnoreCase(protocol)) {
            throw new IOException("Unsupported EPG URL scheme: " + protocol + ".");
        }
        if (url.getHost() == null || url.getHost().isEmpty()) {
            throw new IOException("The EPG URL has no host.");
        }
    }

    /**
     * Credentials (Authorization and Cookie headers) go on to the next hop only when it keeps the
     * scheme, host and port of the previous one; every other header is kept.
     */
    public static Map<String, String> redirectHeaders(Map<String, String> headers, URL from, URL to) {
        if (sameOrigin(from, to)) {
            // A same-origin hop returns the very map it was given, not a copy.
            return headers;
        }
        // A LinkedHashMap keeps the remaining headers in their original order.
        LinkedHashMap<String, String> kept = new LinkedHashMap<>();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            String name = entry.getKey();
            // Proxy-Authorization is dropped as well. Header names match whatever their case.
            if (!"Authorization".equalsIgnoreCase(name) && !"Cookie".equalsIgnoreCase(name)
                    && !"Proxy-Authorization".equalsIgnoreCase(name)) {
                kept.put(name, entry.getValue());
            }
        }
        return kept;
    }

    private static boolean sameOrigin(URL from, URL to) {
        return from.getProtocol().equalsIgnoreCase(to.getProtocol()) && from.getHost().equalsIgnoreCase(to.getHost())
                && effectivePort(from) == effectivePort(to);
    }

    private static int effectivePort(URL url) {
        return url.getPort() != -1 ? url.getPort() : url.getDefaultPort();
    }
}
