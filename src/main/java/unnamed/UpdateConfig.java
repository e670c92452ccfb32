/*
 * Holds the update service URL and two swappable steps. A Fetcher turns a URL into a response
 * body, and a ReleaseParser turns that body into a ReleaseInfo, resolving links against a base
 * URL. The no-argument constructor reads the URL from the system property named by
 * SERVICE_URL_PROPERTY. The one-argument constructor wires in the built-in HTTP get and
 * NullPlaceholder.parseRelease. The full constructor lets a caller supply other steps.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Where and how the app looks for updates. The service URL is a setting: the system property
 * "xptv.update.service_url", empty when unset, in which case every check fails with "Update
 * service is not configured." The service must use HTTPS.
 */
public final class UpdateConfig {
    public static final String SERVICE_URL_PROPERTY = "xptv.update.service_url";

    public final String serviceUrl;
    public final Fetcher fetcher;
    public final ReleaseParser releaseParser;

    public UpdateConfig() {
        this(System.getProperty(SERVICE_URL_PROPERTY, ""));
    }

    public UpdateConfig(String serviceUrl) {
        this(serviceUrl, UpdateConfig::get, NullPlaceholder::parseRelease);
    }

    public UpdateConfig(String serviceUrl, Fetcher fetcher, ReleaseParser releaseParser) {
        this.serviceUrl = serviceUrl;
        this.fetcher = fetcher;
        this.releaseParser = releaseParser;
    }

    public URL resolveUrl(URL base, String url) throws MalformedURLException {
        // Follows java.net.URL resolution: a relative path such as c.apk replaces the last segment
        // of the base, and an absolute URL ignores the base entirely.
        return new URL(base, url);
    }

    /** GET with 10 s connect and 15 s read timeouts; any answer outside 2xx is an IOException. */
    public static String get(URL url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("Accept", "application/json");
            // getResponseCode sends the request and waits for the status line. A timeout here
            // surfaces as SocketTimeoutException, which is an IOException.
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " from " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                // read returns -1 at end of stream. With a non-empty buffer it blocks rather than
                // returning 0, so the loop ends only at end of stream or on an exception.
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
                // The whole body is decoded once, after reading, so a multi-byte UTF-8 character
                // split across two reads stays intact.
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            // In finally, so the connection is released on an error status and on a thrown
            // exception alike.
            connection.disconnect();
        }
    }

    public interface Fetcher {
        String fetch(URL url) throws IOException;
    }

    public interface ReleaseParser {
        ReleaseInfo parse(URL base, String body) throws Exception;
    }
}
