/*
 * Runs EpgLoader2 against a real HTTP server on the loopback interface, started on a free port
 * before each test and stopped after it. One test serves a gzip XMLTV file behind a redirect and
 * reads a channel's current and next programme. The other checks the query sent for one channel's
 * day and the programmes built from the JSON answer. The suspend loader calls run to completion
 * with runBlocking on the test thread.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPOutputStream;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** EPG downloads from a server on 127.0.0.1 through EpgLoader2. */
public class EpgDownloadTest {
    private HttpServer server;
    private String base;
    /**
     * Both callbacks accept a message and do nothing, returning Unit as the Kotlin function types
     * require.
     */
    private final EpgLoader2 loader = new EpgLoader2(new XmltvParser(), message -> Unit.INSTANCE, message -> Unit.INSTANCE);

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port; a backlog of 0 leaves the backlog at the system
        // default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static PlaylistLoadRequest request(String url) {
        // The URL fills both of the first two fields; the remaining fields are empty or null.
        return new PlaylistLoadRequest(url, url, EpgType.XMLTV, Collections.emptyMap(), "", "", null);
    }

    private void serve(String path, byte[] body) {
        server.createContext(path, exchange -> {
            // The exact body length is sent as the content length before the body is written.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
    }

    @Test
    public void aRedirectedGzipXmltvGivesTheCurrentAndNextProgramme() throws Exception {
        DateTimeFormatter xmltv = DateTimeFormatter.ofPattern("yyyyMMddHHmmss Z");
        // Times sit around the current instant, so the first programme spans now and the second
        // starts when it ends; whole seconds are enough for the XMLTV pattern.
        ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC).withNano(0);
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><tv><channel id=\"news\"><display-name>News</display-name></channel>"
                + "<programme channel=\"news\" start=\"" + now.minusMinutes(30).format(xmltv) + "\" stop=\"" + now.plusMinutes(30).format(xmltv) + "\"><title>On Now</title></programme>"
                + "<programme channel=\"news\" start=\"" + now.plusMinutes(30).format(xmltv) + "\" stop=\"" + now.plusMinutes(90).format(xmltv) + "\"><title>Up Next</title></programme></tv>";
        ByteArrayOutputStream gz = new ByteArrayOutputStream();
        try (GZIPOutputStream out = new GZIPOutputStream(gz)) {
            out.write(xml.getBytes(StandardCharsets.UTF_8));
        }
        serve("/guide.xml.gz", gz.toByteArray());
        server.createContext("/epg", exchange -> {
            exchange.getResponseHeaders().add("Location", "/guide.xml.gz");
            // A length of -1 means the 302 has no body; the loader must follow Location to the
            // gzip file and unpack it.
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });

        EpgGuide guide = (EpgGuide) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> loader.fetchOrJoin(request(base + "/epg"), continuation));

        // Programmes are keyed by channel id, so the entry for news holds the window around now.
        ProgrammeWindow window = ((ChannelPrograms) guide.programmes.get("news")).window;
        assertEquals("On Now", window.current.title);
        assertEquals("Up Next", window.next.title);
    }

    @Test
    public void aDiypDayIsAskedForByChannelAndDateKeepingTheOtherParameters() throws Exception {
        AtomicReference<String> query = new AtomicReference<>();
        byte[] body = ("{\"channel_name\":\"CCTV1\",\"epg_data\":[{\"start\":\"10:00\",\"end\":\"11:00\",\"title\":\"News\"},"
                + "{\"start\":\"11:00\",\"end\":\"12:00\",\"title\":\"Sport\"}]}").getBytes(StandardCharsets.UTF_8);
        server.createContext("/api", exchange -> {
            // The raw query is kept undecoded, so the assertion checks the exact encoding that was
            // sent.
            query.set(exchange.getRequestURI().getRawQuery());
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        LocalDate day = LocalDate.of(2024, 5, 1);
        // 10:30 at UTC+8 falls inside the 10:00–11:00 entry, so News is current and Sport is next.
        ZonedDateTime at = ZonedDateTime.of(2024, 5, 1, 10, 30, 0, 0, ZoneOffset.ofHours(8));

        ProgrammeWindow window = (ProgrammeWindow) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> loader.fetchEpg(request(base + "/api?ch=old&key=1&date=x"), "CCTV 1", day, at, continuation));

        // Traced from the request URL: ch=old and date=x are dropped and key=1 is kept. ch is then
        // added with the space in CCTV 1 encoded as %20, and date as the ISO day 2024-05-01.
        assertEquals("key=1&ch=CCTV%201&date=2024-05-01", query.get());
        assertEquals("News", window.current.title);
        assertEquals("Sport", window.next.title);
    }
}
