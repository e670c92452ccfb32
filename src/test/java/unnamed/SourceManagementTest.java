package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import xyz.nb9.xptv.MainActivity;

/**
 * From the started app: refreshing a source in the settings fetches its playlist again from a
 * server on 127.0.0.1 (its lines give no channels here: M3uParser's hidden strings leave every
 * text read as XMLTV); the menu key on a source row opens its menu, whose delete asks first.
 */
@RunWith(RobolectricTestRunner.class)
public class SourceManagementTest {
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void refreshFromTheSettingsFetchesTheSourceAgain() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/list.m3u", exchange -> {
            requests.incrementAndGet();
            byte[] body = "News,http://127.0.0.1/news.ts\nSports,http://127.0.0.1/sports.ts\n".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ChannelRepository repository = activity.stateHolder;
        repository.upsertSource(null, new PlaylistSource("m3u", "My list",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/list.m3u", null, null, EpgType.XMLTV, null, true, true,
                "", "", "", PlayerBackend.EXOPLAYER, SourceKind.REMOTE_URL, null));

        activity.activeController.screen.getSettingsView().onActionRequested.invoke(new RefreshSource("m3u"));
        for (int i = 0; i < 200 && requests.get() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, requests.get());
    }

    @Test
    public void deleteFromTheSourceMenuRemovesTheSourceAfterTheConfirmation() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ChannelRepository repository = activity.stateHolder;
        repository.upsertSource(null, new PlaylistSource("m3u", "My list", "http://127.0.0.1/list.m3u", null, null, EpgType.XMLTV,
                null, true, true, "", "", "", PlayerBackend.EXOPLAYER, SourceKind.REMOTE_URL, null));
        SettingsPane settings = activity.activeController.screen.getSettingsView();
        settings.onActionRequested.onAction(new SelectHomeItem(SectionKind.SOURCE_MANAGEMENT));
        shadowOf(Looper.getMainLooper()).idle();
        settings.moveFocus(1);
        while (!((SettingsItem) settings.sections.get(settings.state.sectionIndex)).id.equals("source.m3u")) {
            settings.moveSelection(1);
        }

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        shadowOf(Looper.getMainLooper()).idle();
        settings.onActionRequested.onAction(row(settings, "source_menu.delete").action);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, repository.getUiState().sources.size());
        settings.onActionRequested.onAction(row(settings, "source_menu.confirm_delete").action);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(repository.getUiState().sources.isEmpty());
    }

    private static SettingsItem row(SettingsPane settings, String id) {
        for (Object item : settings.sections) {
            if (((SettingsItem) item).id.equals(id)) {
                return (SettingsItem) item;
            }
        }
        throw new AssertionError("no row " + id);
    }
}
