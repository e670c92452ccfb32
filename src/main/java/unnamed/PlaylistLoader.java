/*
 * Classifies stream content and opens HTTP GET connections. The content type is found either from
 * the leading bytes, where binary signatures are tested before text markers, or from a
 * Content-Type value; both return null when nothing matches. openConnection gets its connection
 * from the opener held in httpClient, which the constructor chooses from its int argument, and
 * returns the open reader together with the object that closes the connection.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import kotlin.text.StringsKt;

public final class PlaylistLoader {
    public final ArtworkRequest httpClient;
    
    /**
     * Arguments 1 and 2 build the same client; any other value builds one around a
     * ConnectionOpener.
     */
    public PlaylistLoader(int i) {
        switch (i) {
            case 1 -> {
                this.httpClient = new ArtworkRequest(26);
            }
            case 2 -> {
                this.httpClient = new ArtworkRequest(26);
            }
            default -> {
                ConnectionOpener connectionOpener = new ConnectionOpener(3);
                this.httpClient = new ArtworkRequest(connectionOpener);
            }
        }
    }

    public static ContainerTypeResult sniffContainerType(byte[] input) {
        if (input.length == 0) {
            return null;
        }

        Integer tsOffset = null;

        // MPEG-TS: sync byte 0x47 repeated at 188-byte packet boundaries
        if (input.length >= 377) {
            // The scan start is capped so start + 376 stays inside the array; e.g. 400 bytes make
            // max 23, and fewer than 377 bytes skip the scan.
            int max = Math.min(187, input.length - 377);

            NumberProgression range = new NumberRange(0, max, 1);
            for (Integer start : range) {
                byte byteAt_i = input[start];
                // Byte 71 must appear at start, start + 188 and start + 376; the first start
                // passing all three wins, e.g. matches at 5, 193 and 381 give an offset of 5.
                if (byteAt_i == 71) {
                    byte byteAt_i_plus_188 = input[start + 188];
                    if (byteAt_i_plus_188 == 71) {
                        int i_plus_376 = start + 376;
                        byte byteAt_i_plus_376 = input[i_plus_376];
                        if (byteAt_i_plus_376 == 71) {
                            tsOffset = start;
                            break;
                        }
                    }
                }
            }
        } else {
            tsOffset = null;
        }
        // Transport streams are reported as progressive.
        if (tsOffset != null) {
            return new ContainerTypeResult(ContainerType.PROGRESSIVE);
        }

        if (input.length >= 12) {
            // Bytes 4 to 7 form a big-endian int that is compared with a fixed tag.
            int fourcc = ((input[4] & 0xFF) << 24) |
                    ((input[5] & 0xFF) << 16) |
                    ((input[6] & 0xFF) <<  8) |
                    ((input[7] & 0xFF)      );
            if (fourcc == 0x66747970) {
                return new ContainerTypeResult(ContainerType.PROGRESSIVE);
            }
        }

        if (input.length >= 3) {
            // The first three bytes, read as a 24-bit big-endian value, are matched against a
            // fixed signature.
            int flv = ((input[0] & 0xFF) << 16) |
                    ((input[1] & 0xFF) << 8) |
                    (input[2] & 0xFF);
            if (flv == 0x464C56) {
                return new ContainerTypeResult(ContainerType.PROGRESSIVE);
            }
        }

        // The input is decoded as text only after every binary check fails.
        String s = new String(input, Charsets.DEFAULT);
        // A leading byte order mark and whitespace are stripped so markers after them still match.
        s = StringsKt.trimStart(s, '\uFEFF', ' ', '\t', '\r', '\n');
        // The marker match is case-sensitive and is tried before DASH detection.
        if (StringsKt.startsWith(s, "#EXTM3U", false)) {
            return new ContainerTypeResult(ContainerType.HLS);
        }
        if (Bits.isDashManifest(s)) {
            return new ContainerTypeResult(ContainerType.DASH);
        }

        return null;
    }
    public static ContainerTypeResult inferFromMimeType(String contentType) {
        // Parameters after the first ';' are dropped (the whole string is kept when there is
        // none), then the rest is trimmed and lower-cased with the root locale; e.g.
        // 'Application/X-MpegURL; charset=UTF-8' becomes 'application/x-mpegurl'.
        String mime = StringsKt.trim(
                StringsKt.substringBefore(contentType, ";", contentType)
        ).toString().toLowerCase(Locale.ROOT);

        // A substring match, so any type containing mpegurl is HLS.
        if (mime.contains("mpegurl")) {
            return new ContainerTypeResult(ContainerType.HLS);
        }

        if (mime.equals("application/vnd.apple.mpegurl")) {
            return new ContainerTypeResult(ContainerType.HLS);
        }

        if (mime.equals("application/dash+xml")) {
            return new ContainerTypeResult(ContainerType.DASH);
        }

        if (mime.equals("video/mp2t")) {
            return new ContainerTypeResult(ContainerType.PROGRESSIVE);
        }
        if (mime.equals("video/mp4")) {
            return new ContainerTypeResult(ContainerType.PROGRESSIVE);
        }
        if (mime.equals("video/x-flv")) {
            return new ContainerTypeResult(ContainerType.PROGRESSIVE);
        }
        if (mime.equals("audio/aac")) {
            return new ContainerTypeResult(ContainerType.PROGRESSIVE);
        }

        // Any other type gives null.
        return null;
    }

    public HttpResponse openConnection(String urlString, Map headers) {
        try {
            URL url = new URL(urlString);
            // The connection comes from the opener stored in httpClient, invoked with the URL.
            HttpURLConnection con = (HttpURLConnection) ((ActionCallback) this.httpClient.opener).invoke(url);

            con.setRequestMethod("GET");
            // Times out after 10 seconds connecting and 20 seconds reading; redirects are
            // followed.
            con.setConnectTimeout(10_000);
            con.setReadTimeout(20_000);
            con.setInstanceFollowRedirects(true);
            con.setDoOutput(false);

            Iterator iterator = headers.entrySet().iterator();

            // Each map entry becomes a request property; keys and values must be Strings or the
            // cast fails.
            while (iterator.hasNext()) {
                Map.Entry headerEntry = (Map.Entry) iterator.next();
                con.setRequestProperty((String) headerEntry.getKey(), (String) headerEntry.getValue());
            }

            // The closer is created before the response code is read so each failure path can
            // release the connection.
            ConnectionCloser resource = new ConnectionCloser(con);
            try {
                int status = con.getResponseCode();
                // Any status outside 200 to 299 closes the connection and throws an error carrying
                // the status, URL and response message.
                if (status < 200 || status >= 300) {
                    String responseMessage = con.getResponseMessage();
                    HttpStatusException ioEx = Executors.statusError(status, urlString, "Xtream live stream list", responseMessage);
                    resource.close();
                    throw ioEx;
                }

                InputStream stream = con.getInputStream();
                Charset charset = Charsets.DEFAULT;

                InputStreamReader inputStreamReader = new InputStreamReader(stream, charset);
                // Reads the body with an 8192-char buffer in the default charset.
                BufferedReader reader = new BufferedReader(inputStreamReader, 8192);

                // Nothing is closed on success; the caller receives both the closer and the reader
                // and must close them.
                return new HttpResponse(resource, reader);
            } catch (IOException e) {
                // I/O failures while reading the status or opening the body close the connection
                // and are wrapped as a network error.
                resource.close();
                throw Executors.networkError(urlString, "Xtream live stream list", e);
            }
        } catch (Throwable throwable) {
            // Anything thrown above, including a malformed URL, propagates as is rather than being
            // wrapped again.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
