/*
 * Checks the page a phone uses to add a source to the app, both through the real activity and
 * against a bare server. The first test opens the page from the TV settings and decodes the drawn
 * QR bitmap with ZXing to match the served address. It posts JSON sources whose playlist and guide
 * URLs point at a loopback HttpServer, then reads the status JSON and the stored sources. The
 * second test builds a LocalWebServer over a stub RequestHandler and checks that the posted fields
 * reach addSource. Each test fills only some of the fields, and stop() releases whichever are set
 * and clears the address property afterwards.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import xyz.nb9.xptv.MainActivity;

/** The local source web page, opened from the settings, and its server: a source posted to it reaches the app. */
@RunWith(RobolectricTestRunner.class)
public class LocalSourceWebTest {
    /**
     * Runs before each test, so the key presses dispatched later move focus and selection the way
     * a remote does, rather than a touch.
     */
    @Before
    public void leaveTouchMode() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);   // a TV's window is not in touch mode
    }

    /**
     * Set only by the second test; it stays null in the first, which is why stop() checks each
     * field before closing it.
     */
    private LocalWebServer server;
    private HttpServer playlists;
    private MainActivity activity;

    /**
     * Runs after every test, even a failed one. The address property is JVM-wide, so it would
     * otherwise still steer AddressLookup in any later test run in the same process.
     */
    @After
    public void stop() {
        if (server != null) {
            // The bare server is shut down by closing its listening socket.
            LocalWebServer.closeQuietly(server.getServerSocket());
        }
        if (activity != null) {
            // Stops the page the activity started, in case the test failed before back was
            // pressed.
            activity.stopLocalSourceWebQr();
        }
        if (playlists != null) {
            // A delay of zero stops the playlist server without waiting for open exchanges.
            playlists.stop(0);
        }
        System.clearProperty(AddressLookup.ADDRESS_PROPERTY);
    }

    /**
     * On a TV, Settings > Sources > "Add from phone" starts the page's server and draws the QR code of
     * its address; a source posted through the page arrives in the app and the phone gets the import's
     * status with its guide's state (READY, or FAILED with the error of a guide that answers 404); a
     * post whose playlist is not found gets the import's failed status (also when the page asks for
     * it) and keeps no source; back leaves the page and stops it.
     */
    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television")
    public void addFromPhoneServesThePageOfItsQrCode() throws Exception {
        // Port 0 lets the system pick a free loopback port, which is read back below to build the
        // playlist URL.
        playlists = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Serves a playlist holding only its header line. No context matches paths such as
        // /gone.m3u or /missing.xml, so HttpServer answers those with 404.
        playlists.createContext("/list.m3u", exchange -> {
            byte[] body = "#EXTM3U\n".getBytes(StandardCharsets.UTF_8);
            // The declared length must equal the body's byte count for the exchange to complete.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        // A guide with an empty root element is enough for the guide import to reach READY.
        playlists.createContext("/guide.xml", exchange -> {
            byte[] body = "<tv></tv>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        playlists.start();
        System.setProperty(AddressLookup.ADDRESS_PROPERTY, "127.0.0.1");
        // setup() takes the activity through create, start and resume, so its settings pane
        // exists.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingsPane settings = activity.activeController.screen.getSettingsView();
        // Opens the source management section by sending the action straight to the pane instead
        // of moving there with keys.
        settings.onActionRequested.onAction(new SelectHomeItem(SectionKind.SOURCE_MANAGEMENT));
        // Runs the main-thread work the action posted, so the section rows exist before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // The QR row must be first, because the click below targets adapter position 0.
        assertEquals("source.web.qr", ((SettingsItem) settings.sections.get(0)).id);
        settings.detailList.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The URL held in the UI state is the value the QR code should encode.
        String address = activity.stateHolder.getUiState().localSourceWeb.url;
        assertEquals("http://127.0.0.1:32123/", address);
        HttpClient client = new HttpClient();
        // A 200 for the root shows the server is listening before the QR image is checked.
        assertEquals(200, client.newCall(HttpRequest.get(address, new LinkedHashMap<>())).execute().code);
        assertEquals(address, qrText(settings));
        // The page's "next address" row (selected under the address) shows the page at the lookup's next address.
        System.setProperty(AddressLookup.ADDRESS_PROPERTY, "localhost");
        // The property is changed before the press, so the lookup's next address comes out as
        // localhost. The server keeps running, so only the host part of the encoded URL changes.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://localhost:32123/", qrText(settings));

        // Both URLs use the playlist server's port. The guide URL is the same string with list.m3u
        // replaced by guide.xml.
        String list = "http://127.0.0.1:" + playlists.getAddress().getPort() + "/list.m3u";
        String guide = list.replace("list.m3u", "guide.xml");
        // The JSON is built by hand, which works because the URLs contain no quotes or
        // backslashes.
        HttpResponse added = post(client, address, "{\"name\":\"News\",\"m3uUrl\":\"" + list + "\",\"epgUrl\":\"" + guide + "\"}");
        assertEquals(200, added.code);
        String answer = added.string();
        // The POST's answer already holds DONE and the guide's READY, so the import and the guide
        // load finish before the page replies.
        assertTrue(answer, answer.contains("\"state\":\"DONE\""));
        assertTrue(answer, answer.contains("\"epgImportState\":\"READY\""));
        // The posted playlist becomes the first stored source, with its URL unchanged.
        assertEquals(list, ((PlaylistSource) activity.stateHolder.getSources().get(0)).m3uUrl);
        // Replacing "list" gives /gone.m3u, which has no context and returns 404. The page still
        // answers 200 and reports the failure in the body, not in the HTTP status.
        HttpResponse gone = post(client, address, "{\"name\":\"Gone\",\"m3uUrl\":\"" + list.replace("list", "gone") + "\"}");
        assertEquals(200, gone.code);
        assertTrue(gone.string().contains("\"state\":\"FAILED\",\"message\":\"Could not load playlist from "));
        // The status endpoint reports the most recent import, which is the failed one.
        String status = client.newCall(HttpRequest.get(address + "api/import/status", new LinkedHashMap<>())).execute().string();
        assertTrue(status.contains("\"state\":\"FAILED\""));
        // Still one source, so a failed import stores nothing.
        assertEquals(1, activity.stateHolder.getSources().size());
        // The guide URL becomes /missing.xml, which returns 404. The [^"]* in the pattern keeps
        // the 404 inside the epgImportMessage value.
        String noGuide = post(client, address, "{\"name\":\"No guide\",\"m3uUrl\":\"" + list + "\",\"epgUrl\":\""
                + guide.replace("guide", "missing") + "\"}").string();
        assertTrue(noGuide, noGuide.matches(".*\"epgImportState\":\"FAILED\",\"epgImportMessage\":\"[^\"]*404.*"));

        // Back is sent as a full down and up pair, the way a remote sends it.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(settings.qrView.isShown());
        // A refused connection makes execute throw IOException. Any returned response, whatever
        // its code, fails the test.
        try {
            client.newCall(HttpRequest.get(address, new LinkedHashMap<>())).execute();
            fail("the page still answers after back");
        } catch (IOException refused) {
            // The server stopped with its page.
        }
    }

    /**
     * Reads the ARGB pixels of the drawn bitmap, turns them into luminance, binarizes them and
     * decodes them as a QR code. decode throws if no code is found, hence the broad throws clause.
     * The cast requires the view to hold a BitmapDrawable.
     */
    private static String qrText(SettingsPane settings) throws Exception {
        Bitmap qr = ((BitmapDrawable) settings.qrView.getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
    }

    /**
     * The address ends with a slash, so appending api/sources gives a single slash. The JSON body
     * goes out as UTF-8 bytes with a matching content type.
     */
    private static HttpResponse post(HttpClient client, String address, String json) throws IOException {
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("Content-Type", "application/json");
        return client.newCall(new HttpRequest(RequestUrl.get(address + "api/sources"), "POST", Headers.of(headers),
                json.getBytes(StandardCharsets.UTF_8))).execute();
    }

    @Test
    public void postedSourceReachesTheHandler() throws IOException {
        // A holder is needed because the anonymous handler can only capture effectively final
        // locals, and it may be called from a server thread.
        AtomicReference<LocalSourceInput> received = new AtomicReference<>();
        // Only listSources and addSource are meant to be reached. The others throw, so a request
        // routed to them fails instead of passing silently.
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
        // The port the server actually bound is read back from its socket below, rather than
        // assumed.
        server = (LocalWebServer) new DefaultServerFactory(5).create(0, handler);
        server.start();
        String base = "http://127.0.0.1:" + server.getServerSocket().getLocalPort();
        HttpClient client = new HttpClient();

        // The root path serves the HTML page itself.
        HttpResponse page = client.newCall(HttpRequest.get(base + "/", new LinkedHashMap<>())).execute();
        assertEquals(200, page.code);
        assertTrue(page.string().contains("<html"));

        Map<String, String> headers = new LinkedHashMap<>();
        // The charset parameter checks that a content type with parameters is still accepted as
        // JSON.
        headers.put("Content-Type", "application/json; charset=utf-8");
        // The stub handler fetches nothing, so the playlist URL only has to arrive in the handler
        // unchanged.
        byte[] body = "{\"name\":\"News\",\"m3uUrl\":\"http://example.invalid/news.m3u\",\"epgType\":\"XMLTV\"}"
                .getBytes(StandardCharsets.UTF_8);
        HttpResponse answer = client.newCall(new HttpRequest(RequestUrl.get(base + "/api/sources"), "POST", Headers.of(headers), body)).execute();

        assertEquals(200, answer.code);
        // The message in the handler's SourceResult is echoed back in the response body.
        assertTrue(answer.string().contains("Source added."));
        assertEquals("News", received.get().name);
        assertEquals("http://example.invalid/news.m3u", received.get().m3uUrl);
    }
}
