/*
 * Runs SourceImport against a fresh ChannelRepository and checks three import paths: an M3U URL
 * fetched from a loopback HttpServer, an Xtream Codes source whose player_api.php answers both the
 * categories call and the streams call, and uploaded text that becomes a source. startServer opens
 * the server on a free port before each test and stopServer closes it after, so the base URL
 * differs from test to test and each test adds its own context.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Imports through the loaders, from a server on 127.0.0.1 and from uploaded text. */
@RunWith(RobolectricTestRunner.class)
public class SourceImportTest {
    /**
     * Started fresh for every test; each test adds its contexts after the server has started.
     */
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port and a backlog of 0 takes the system default, so
        // runs never compete for a fixed port.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // A delay of 0 closes the listener at once, without waiting for open exchanges to finish.
        server.stop(0);
    }

    /**
     * Nulls and empty values stand in for collaborators these imports do not need, with MEDIUM
     * font and DARK theme; every call builds a new repository, so tests share no sources or
     * channels.
     */
    private static ChannelRepository repository() {
        return new ChannelRepository(null, null, Collections.emptyList(), new CallbackHolder(17), null, FontSize.MEDIUM,
                ThemeMode.DARK, false, null, null, null, null, null, null, null, new EmptyCallback());
    }

    /**
     * The list is fetched with the source's user agent and custom headers. (Its lines give no
     * channels here: M3uParser's hidden strings leave every text read as XMLTV.)
     */
    @Test
    public void m3uUrlImportFetchesTheListWithTheSourcesHeaders() {
        // Set on the server's handler thread and read after importSource returns; if no request
        // arrives it stays null and the asserts fail.
        AtomicReference<Headers> received = new AtomicReference<>();
        server.createContext("/list.m3u", exchange -> {
            received.set(exchange.getRequestHeaders());
            // The body only needs to be served, because the test checks the request and not the
            // parsed channels.
            byte[] bytes = "News,http://127.0.0.1/news.ts\n".getBytes(StandardCharsets.UTF_8);
            // Declaring the exact length makes the server send a fixed-length body.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        // The user agent XptvTest/1 and the header line X-Token: abc are the values the asserts
        // look for on the received request.
        PlaylistSource source = new PlaylistSource("m3u", "My list", base + "/list.m3u", null, null, EpgType.XMLTV, null,
                true, true, "XptvTest/1", "", "X-Token: abc", PlayerBackend.EXOPLAYER, SourceKind.REMOTE_URL, null);

        new SourceImport(repository()).importSource(source);

        // Header names in HttpServer's Headers are matched without regard to case, so getFirst
        // finds User-Agent however the client capitalised it.
        assertEquals("XptvTest/1", received.get().getFirst("User-Agent"));
        assertEquals("abc", received.get().getFirst("X-Token"));
    }

    @Test
    public void xtreamImportBuildsLiveStreamUrls() {
        // Both Xtream calls arrive at one path and are told apart by the query: the categories
        // call gets category 1 named News, and any other query gets stream 42 in category 1.
        server.createContext("/player_api.php", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            String body = query.contains("get_live_categories")
                    ? "[{\"category_id\":\"1\",\"category_name\":\"News\"}]"
                    : "[{\"stream_id\":42,\"name\":\"World\",\"category_id\":\"1\"}]";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        ChannelRepository repository = repository();
        // The URL is left empty because an XTREAM_CODES source takes its server, username and
        // password from the XtreamSourceConfig.
        PlaylistSource source = new PlaylistSource("x", "Xtream", "", null, null, EpgType.XMLTV, null, true, true, "", "",
                "", PlayerBackend.EXOPLAYER, SourceKind.XTREAM_CODES, new XtreamSourceConfig(base, "me", "secret"));

        new SourceImport(repository).importSource(source);

        // Channels are grouped by source id, so the key x returns the channels imported for this
        // source.
        PlaylistChannel channel = (PlaylistChannel) ((List) repository.getChannelsBySource().get("x")).get(0);
        assertEquals("World", channel.name);
        assertEquals("News", channel.groupTitle);
        // The URL is base/live/username/password/stream_id.m3u8, so me, secret and 42 give
        // /live/me/secret/42.m3u8; the group title News comes from matching category_id 1 against
        // the categories answer.
        assertEquals(base + "/live/me/secret/42.m3u8", channel.streamUrl);
    }

    @Test
    public void localFileImportMakesASourceReadOnce() {
        ChannelRepository repository = repository();

        // No network is involved: importText takes the file name and the text directly, and the
        // empty second argument is passed as it stands.
        new SourceImport(repository).importText("kids.txt", "", "Cartoons,http://127.0.0.1/cartoons.ts\n");

        // The repository started with no sources, so the new source is at index 0.
        PlaylistSource source = (PlaylistSource) repository.getSources().get(0);
        assertEquals(SourceKind.IMPORTED_ONCE, source.sourceKind);
        assertEquals("kids.txt", source.name);
    }
}
