/*
 * Starts a fresh HttpServer on the loopback address before each test and stops it after. Each test
 * registers its own handler and then runs one request: HttpRequest.get builds it from a URL and a
 * header map, and HttpClient.newCall(...).execute() runs it. The tests cover sending custom
 * headers, reading a chunked gzip body and returning a 404 to the caller. Handlers can be added
 * after start() because the server looks up contexts per request.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Requests against a server on 127.0.0.1, through the HTTP client and the body sources it reads with. */
public class HttpClientTest {
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port; the real one is read back for base. A backlog
        // of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // Stops at once with no grace period, so a handler still running does not delay the next
        // test.
        server.stop(0);
    }

    @Test
    public void getSendsTheSourcesUserAgentAndCustomHeaders() throws IOException {
        AtomicReference<String> seen = new AtomicReference<>();
        server.createContext("/playlist.m3u", exchange -> {
            // Both headers are joined so one assert checks them. A header that was not sent shows
            // up as the text "null".
            seen.set(exchange.getRequestHeaders().getFirst("User-Agent") + "|" + exchange.getRequestHeaders().getFirst("X-Token"));
            byte[] body = "#EXTM3U".getBytes(StandardCharsets.UTF_8);
            // A fixed length sends the body with Content-Length, not chunked as in the gzip test.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        Map<String, String> headers = new LinkedHashMap<>();
        // A User-Agent given in the map must be the one the server sees, in place of any default
        // the client would send.
        headers.put("User-Agent", "XPTV-Test/1.0");
        headers.put("X-Token", "abc123");

        HttpResponse response = new HttpClient().newCall(HttpRequest.get(base + "/playlist.m3u", headers)).execute();

        assertEquals("#EXTM3U", response.string());
        assertEquals("XPTV-Test/1.0|abc123", seen.get());
    }

    @Test
    public void chunkedGzipBodyIsInflated() throws IOException {
        StringBuilder text = new StringBuilder();
        // The loop builds 5000 lines of 20 fixed characters plus 18890 digits in all, 118890
        // characters, so the inflated body is far larger than what arrives on the wire.
        for (int i = 0; i < 5000; i++) {
            text.append("#EXTINF:-1,Channel ").append(i).append('\n');
        }
        server.createContext("/big.m3u", exchange -> {
            ByteArrayOutputStream gzipped = new ByteArrayOutputStream();
            // Closing the gzip stream writes its trailer, so the bytes read at the write below
            // form a complete gzip member.
            try (GZIPOutputStream gzip = new GZIPOutputStream(gzipped)) {
                gzip.write(text.toString().getBytes(StandardCharsets.UTF_8));
            }
            exchange.getResponseHeaders().add("Content-Encoding", "gzip");
            // Length 0 makes the server send the body chunked.
            exchange.sendResponseHeaders(200, 0);
            OutputStream out = exchange.getResponseBody();
            out.write(gzipped.toByteArray());
            out.close();
        });

        HttpResponse response = new HttpClient().newCall(HttpRequest.get(base + "/big.m3u", new LinkedHashMap<>())).execute();

        // Confirms the body really came chunked, so the client had to undo chunking and gzip
        // together to return the original text.
        assertEquals("chunked", response.header("Transfer-Encoding"));
        assertEquals(text.toString(), response.string());
    }

    @Test
    public void httpErrorReachesTheCallerWithItsStatus() throws IOException {
        server.createContext("/missing", exchange -> {
            byte[] body = "no such playlist".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });

        HttpResponse response = new HttpClient().newCall(HttpRequest.get(base + "/missing", new LinkedHashMap<>())).execute();

        // A 404 does not throw: execute returns the response with its code, and the error body can
        // still be read.
        assertFalse(response.isSuccessful());
        assertEquals(404, response.code);
        assertEquals("no such playlist", response.string());
    }
}
