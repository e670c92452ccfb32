package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The local source web page: a source posted to it reaches the server's handler. */
@RunWith(RobolectricTestRunner.class)
public class LocalSourceWebTest {
    private LocalWebServer server;

    @After
    public void stop() {
        if (server != null) {
            LocalWebServer.closeQuietly(server.getServerSocket());
        }
    }

    @Test
    public void postedSourceReachesTheHandler() throws IOException {
        AtomicReference<LocalSourceInput> received = new AtomicReference<>();
        RequestHandler handler = new RequestHandler() {
            @Override
            public List listSources() {
                return Collections.emptyList();
            }

            @Override
            public SourceResult addSource(LocalSourceInput input) {
                received.set(input);
                return new SourceResult(Collections.emptyList(), "Source added.", null);
            }

            @Override
            public SourceResult updateSource(String id, LocalSourceInput input) {
                throw new UnsupportedOperationException();
            }

            @Override
            public ImportStatus importStatus() {
                throw new UnsupportedOperationException();
            }

            @Override
            public SourceResult importPlaylistFile(String fileName, String displayName, String content) {
                throw new UnsupportedOperationException();
            }
        };
        server = (LocalWebServer) new DefaultServerFactory(5).create(0, handler);
        server.start();
        String base = "http://127.0.0.1:" + server.getServerSocket().getLocalPort();
        HttpClient client = new HttpClient();

        HttpResponse page = client.newCall(HttpRequest.get(base + "/", new LinkedHashMap<>())).execute();
        assertEquals(200, page.code);
        assertTrue(page.string().contains("<html"));

        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        byte[] body = "{\"name\":\"News\",\"m3uUrl\":\"http://example.invalid/news.m3u\",\"epgType\":\"XMLTV\"}"
                .getBytes(StandardCharsets.UTF_8);
        HttpResponse answer = client.newCall(new HttpRequest(RequestUrl.get(base + "/api/sources"), "POST", Headers.of(headers), body)).execute();

        assertEquals(200, answer.code);
        assertTrue(answer.string().contains("Source added."));
        assertEquals("News", received.get().name);
        assertEquals("http://example.invalid/news.m3u", received.get().m3uUrl);
    }
}
