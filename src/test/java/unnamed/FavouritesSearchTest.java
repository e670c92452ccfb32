/*
 * Starts MainActivity under Robolectric and drives it as a viewer would: overlay actions and typed
 * search text first, then remote key events against Xtream sources served from 127.0.0.1. Work the
 * app posts to the main looper only runs when the test idles it, so each key press and each read
 * of the playing channel is preceded by an idle that also moves the clock forward. Loads run on
 * other threads, so the tests poll for up to five seconds, sleeping and idling in turn. The @After
 * hook stops every served source and clears the database.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import androidx.test.platform.app.InstrumentationRegistry;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import xyz.nb9.xptv.MainActivity;

/**
 * From the started app: the overlay's favourite button keeps the channel, and the menu's search box finds one by name;
 * remote keys walk the menu's columns, preview card, favourites tab and search results.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouritesSearchTest {
    @Before
    public void leaveTouchMode() {
        // Leaving touch mode lets D-pad keys move view focus, which the key tests depend on.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);   // a TV's window is not in touch mode
    }

    private static PlaylistChannel channel(String id, String name) {
        return new PlaylistChannel(id, null, name, "http://127.0.0.1/" + id + ".ts", null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, 33280);
    }

    @Test
    public void favouriteButtonAndSearchBox() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs whatever setup posted to the main looper before the repository is used.
        shadowOf(Looper.getMainLooper()).idle();
        ChannelRepository repository = activity.stateHolder;
        LivePlaybackController controller = activity.activeController;
        PlaylistChannel news = channel("news", "World News");
        PlaylistChannel sports = channel("sports", "Sports One");
        ArrayList channels = new ArrayList();
        channels.add(news);
        channels.add(sports);
        repository.replaceChannels("src", channels, true);
        // Both channels go under source id src; playChannel then makes news the selected channel,
        // which the overlay acts on.
        repository.playChannel(news);

        // The overlay's favourite action applies to the selected channel, so news becomes the only
        // favourite.
        controller.handleOverlayAction(OverlayAction.FAVORITE);
        // Setting the text runs the search. spo must match Sports One even though the name starts
        // with a capital letter, and must not match World News.
        controller.screen.menuOverlay.searchInput.setText("spo");

        assertEquals(List.of("news"), ids(repository.getUiState().favoriteChannels));
        assertEquals(List.of("sports"), ids(controller.menuModel.searchResults));
    }

    /**
     * The activity that press and playing send keys to and read from, replaced whenever a test
     * restarts the app.
     */
    private MainActivity activity;

    private static void idle() {
        // idleFor moves the paused looper's clock 400 ms forward and runs every task that falls
        // due in that time, delayed ones included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** Remote keys through MainActivity, down and up. */
    private void press(int... keyCodes) {
        for (int keyCode : keyCodes) {
            // Idling before each key lets the previous key's posted and delayed work finish, so
            // each key is handled in order as a separate press.
            idle();
            long now = SystemClock.uptimeMillis();
            // Down and up share one timestamp and a repeat count of 0, so each pair is a single
            // press rather than a held key.
            activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0));
            activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0));
        }
    }

    private String playing() {
        // The idle lets a pressed key's play request reach the UI state before the id is read.
        idle();
        return activity.stateHolder.getUiState().selectedChannel.id;
    }

    @Test
    @Config(qualifiers = "w1280dp-h720dp")
    public void remoteKeysWalkTheMenu() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/player_api.php", exchange -> {
            String body = "[{\"category_id\":\"1\",\"category_name\":\"News\"},{\"category_id\":\"2\",\"category_name\":\"Sports\"}]";
            // Any request whose query does not ask for categories gets the stream list; the stream
            // ids become the channel ids the asserts read, for example 2 for News Two.
            if (!exchange.getRequestURI().getQuery().contains("categories")) {
                body = "[{\"stream_id\":1,\"name\":\"News One\",\"category_id\":\"1\"},{\"stream_id\":2,\"name\":\"News Two\",\"category_id\":\"1\"},"
                        + "{\"stream_id\":3,\"name\":\"Sports One\",\"category_id\":\"2\"},{\"stream_id\":4,\"name\":\"Sports Two\",\"category_id\":\"2\"}]";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ChannelRepository repository = activity.stateHolder;
        LivePlaybackController controller = activity.activeController;
        ChannelPanelView menu = controller.screen.getMenuOverlay();
        repository.upsertSource(null, new PlaylistSource("x", "Xtream", "", null, null, EpgType.XMLTV, null, true, true, "", "", "",
                PlayerBackend.EXOPLAYER, SourceKind.XTREAM_CODES, new XtreamSourceConfig("http://127.0.0.1:" + server.getAddress().getPort(), "me", "pw")));
        // Asks the settings view to refresh source x, as a user would; the load runs away from the
        // main thread.
        controller.screen.getSettingsView().onActionRequested.invoke(new RefreshSource("x"));
        // Polls up to 100 times at 50 ms, idling the looper each round so results posted back get
        // applied, until both groups are listed.
        for (int i = 0; i < 100 && repository.getUiState().availableGroups.size() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // All data has arrived by this point, so the server is stopped before any key is pressed.
        server.stop(0);

        // The preview of the focused channel is laid out beside the channels from the first.
        int[] previewLeft = {-1};
        menu.previewPanel.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // Only the first layout's left edge is kept; later layouts leave the value unchanged.
            previewLeft[0] = previewLeft[0] < 0 ? left : previewLeft[0];
        });
        press(KeyEvent.KEYCODE_MENU);
        idle();
        // The preview must start to the right of the panel's width, beside the channel column and
        // not over it.
        assertTrue(previewLeft[0] > menu.panelWidth);
        // Left to the groups, down to News, right to its first channel, down to its second.
        press(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_DOWN,
                KeyEvent.KEYCODE_ENTER);
        // Stream 2, News Two, the second channel in News, must be the one playing.
        assertEquals("2", playing());

        // Again in the menu: the preview card's favourite, then the rail's favourites tab.
        press(KeyEvent.KEYCODE_MENU, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_DPAD_LEFT,
                KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT);
        // The favourites tab lists only channel 2, which was favourited from the preview card.
        assertEquals(List.of("2"), ids(menu.channelAdapter.items));
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(PanelMode.PREVIEW_ACTIONS, controller.menuModel.mode);
        press(KeyEvent.KEYCODE_BACK);
        assertEquals(PanelMode.CHANNELS, controller.menuModel.mode);
        // Right again, then enter on the favourite action, removes channel 2 and leaves no
        // favourite ids.
        press(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_ENTER);
        assertEquals(List.of(), repository.getUiState().favoriteChannelIds);

        // The search tab: typed "sp", down to the first result, enter.
        press(KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_RIGHT,
                KeyEvent.KEYCODE_S, KeyEvent.KEYCODE_P, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_ENTER);
        // The first result for sp is Sports One, stream 3, which enter plays.
        assertEquals("3", playing());
    }

    private final List<HttpServer> servers = new ArrayList<>();

    @After
    public void stopServersAndEmptyTheDatabase() throws Exception {
        servers.forEach(server -> server.stop(0));
        TestDatabase.clear();
    }

    /** An Xtream source named after its one group and channel, served from 127.0.0.1; the paths asked are kept in requests. */
    private PlaylistSource xtream(String name, int streamId, List<String> requests) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The port is already bound by create, so the base URL can be built before start.
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().getPath());
            // String.valueOf turns a null query into the text null, so a request without a query
            // gets the stream list instead of throwing. Each stream's direct source points back to
            // this server, so playing it shows up in requests.
            byte[] body = (String.valueOf(exchange.getRequestURI().getQuery()).contains("categories")
                    ? "[{\"category_id\":\"1\",\"category_name\":\"" + name + "\"}]"
                    : "[{\"stream_id\":" + streamId + ",\"name\":\"" + name + "\",\"category_id\":\"1\",\"direct_source\":\""
                    + base + "/" + name + ".ts\"}]").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        servers.add(server);
        return new PlaylistSource(name, name, "", null, null, EpgType.XMLTV, null, true, true, "", "", "",
                PlayerBackend.EXOPLAYER, SourceKind.XTREAM_CODES, new XtreamSourceConfig(base, "me", "pw"));
    }

    /**
     * Two sources: in the menu's Sources tab the remote focuses the selected one's row, down and enter switch to the
     * other, whose group and channel are listed and whose server is asked for the channel played; a restart keeps it and
     * plays that channel again, as it does after News is picked back.
     */
    @Test
    public void remoteKeysSwitchTheSourceInTheSourcesTab() throws Exception {
        // Copy-on-write, because the server's threads add paths while the test thread reads them.
        List<String> films = new CopyOnWriteArrayList<>();
        ActivityController<MainActivity> started = Robolectric.buildActivity(MainActivity.class).setup();
        activity = started.get();
        ChannelRepository repository = activity.stateHolder;
        // Both sources give their one channel stream id 1, so the two channels share the id 1.
        new SourceImport(repository).importSource(xtream("News", 1, new CopyOnWriteArrayList<>()));
        new SourceImport(repository).importSource(xtream("Films", 1, films), false);
        ChannelPanelView menu = activity.activeController.screen.getMenuOverlay();

        press(KeyEvent.KEYCODE_MENU, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_DOWN,
                KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT);
        idle();
        // Focus must land on the source list's first row, the selected source's row, and not stay
        // on the rail.
        assertSame(menu.sourceList.getChildAt(0), activity.getWindow().getDecorView().findFocus());   // the News row
        press(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_ENTER);
        idle();
        assertEquals("Films", repository.getUiState().selectedSourceId);
        // The group list's second item is the new source's Films group, and the channel listed is
        // the Films channel with id 1.
        assertEquals("Films", ((GroupItem) menu.groupAdapter.items.get(1)).label);
        assertEquals(List.of("1"), ids(menu.channelAdapter.items));
        press(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_ENTER);
        // Playing the channel makes the player request /Films.ts from the Films server; the test
        // polls for up to five seconds.
        for (int i = 0; i < 100 && !films.contains("/Films.ts"); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(films.contains("/Films.ts"));
        // Tears the activity down, so the next build starts from saved state the way a restart
        // would.
        started.pause().stop().destroy();

        films.clear();
        started = Robolectric.buildActivity(MainActivity.class).setup();
        activity = started.get();
        // After the restart, the stream handed to the player must again be the Films channel's.
        assertTrue(handedStream(films).endsWith("/Films.ts"));
        assertEquals("Films", activity.stateHolder.getUiState().selectedSourceId);
        // News (its channel has the same stream id) picked back without playing it: the next start plays Films' channel.
        press(KeyEvent.KEYCODE_MENU, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_DOWN,
                KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_ENTER);
        // Enter in the Sources tab selects News without starting its channel.
        assertEquals("News", activity.stateHolder.getUiState().selectedSourceId);
        started.pause().stop().destroy();

        films.clear();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // News stays selected, yet the stream started is Films', the last channel played.
        assertTrue(handedStream(films).endsWith("/Films.ts"));
        assertEquals("News", activity.stateHolder.getUiState().selectedSourceId);
    }

    /** The stream URL handed to the player once the start's refresh, which asks the server (requests), has ended. */
    private String handedStream(List<String> requests) throws InterruptedException {
        // Waits until the server has received the start's API call, loading has ended and a key
        // has been handed to the player, for at most 100 rounds of 50 ms.
        for (int i = 0; i < 100 && (!requests.contains("/player_api.php") || activity.stateHolder.getUiState().isLoading
                || activity.activeController.handedKey == null); i++) {
            Thread.sleep(50);
            idle();
        }
        return activity.activeController.handedKey.streamUrl;
    }

    private static List ids(List channels) {
        ArrayList ids = new ArrayList();
        for (Object channel : channels) {
            // Every element must be a PlaylistChannel; the ids keep the order of the list.
            ids.add(((PlaylistChannel) channel).id);
        }
        return ids;
    }
}
