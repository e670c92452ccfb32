// Stand-in for OkHttp's HttpUrl, as the renamed build calls it.
package unnamed;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;

public final class RequestUrl {
    public final String scheme;
    public final String host;
    public final int port;
    public final String url;
    private final URI uri;

    private RequestUrl(URI uri) {
        this.uri = uri;
        this.scheme = uri.getScheme().toLowerCase(Locale.ROOT);
        // Unlike OkHttp, which lowercases the host and drops IPv6 brackets, this keeps URI's host
        // as written.
        this.host = uri.getHost();
        this.port = uri.getPort() != -1 ? uri.getPort() : defaultPort(scheme);
        this.url = uri.toString();
    }

    public static int defaultPort(String scheme) {
        if ("http".equals(scheme)) {
            return 80;
        }
        if ("https".equals(scheme)) {
            return 443;
        }
        return -1;
    }

    /** The parsed http or https URL, or null for anything else. */
    public static RequestUrl parse(String url) {
        try {
            // Unlike OkHttp, which percent-encodes them, URI rejects characters such as a space,
            // so parse gives null.
            URI uri = new URI(url.trim());
            String scheme = uri.getScheme();
            if (scheme == null || uri.getHost() == null) {
                return null;
            }
            scheme = scheme.toLowerCase(Locale.ROOT);
            if (!scheme.equals("http") && !scheme.equals("https")) {
                return null;
            }
            return new RequestUrl(uri);
        } catch (URISyntaxException e) {
            return null;
        }
    }

    public static RequestUrl get(String url) {
        RequestUrl result = parse(url);
        if (result == null) {
            throw new IllegalArgumentException("Expected URL scheme 'http' or 'https' but was '" + url + "'");
        }
        return result;
    }

    public boolean isHttps() {
        return scheme.equals("https");
    }

    /** Path and query as sent in the request line; "/" when the path is empty. */
    public String encodedPathAndQuery() {
        String path = uri.getRawPath();
        if (path == null || path.isEmpty()) {
            path = "/";
        }
        String query = uri.getRawQuery();
        return query != null ? path + "?" + query : path;
    }

    /** The Host header: the port is left out when it is the scheme's default. */
    public String hostHeader() {
        String name = host.contains(":") && !host.startsWith("[") ? "[" + host + "]" : host;
        return port == defaultPort(scheme) ? name : name + ":" + port;
    }

    /** link resolved against this URL, or null when it is not an http or https URL. */
    public RequestUrl resolve(String link) {
        try {
            return parse(uri.resolve(new URI(link.trim())).toString());
        } catch (URISyntaxException | IllegalArgumentException e) {
            return null;
        }
    }

    /** The URL without user info, with path and query shortened to "/...". */
    public String redact() {
        return scheme + "://" + hostHeader() + "/...";
    }

    public String displayString() {
        return redact();
    }

    @Override
    public boolean equals(Object other) {
        // Compares the uncanonicalised text, so hosts differing only in case are unequal here,
        // unlike OkHttp.
        return other instanceof RequestUrl && ((RequestUrl) other).url.equals(url);
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }

    @Override
    public String toString() {
        return url;
    }
}
