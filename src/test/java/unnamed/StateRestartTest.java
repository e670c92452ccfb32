/*
 * Restarts MainActivity under Robolectric to check that favourites, settings and the last channel
 * are read back at the next start, and that the imported channels and their guide are too when the
 * server is down. The first test writes through the repository directly; the second drives the UI
 * with key presses against a loopback HttpServer whose down and added flags change its answers
 * between starts. The helpers share the activity field: start sets it, press sends key pairs and
 * advances the looper 400 ms per key, and until polls while looper time passes. The teardown stops
 * the server and clears TestDatabase so that saved state does not carry over to the next test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import androidx.test.platform.app.InstrumentationRegistry;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import xyz.nb9.xptv.MainActivity;
import xyz.nb9.xptv.data.playback.PlaybackDatabase;

/**
 * Settings, favourites and the last channel survive a restart: the app saves them to the playback
 * database when it goes to the background and reads them back when it starts.
 */
@RunWith(RobolectricTestRunner.class)
public class StateRestartTest {
    @Before
    public void leaveTouchMode() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);   // a TV's window is not in touch mode
    }

    private HttpServer server;
    /**
     * Set by start and used by the key helpers; every start replaces it.
     */
    private MainActivity activity;

    @After
    public void emptyTheDatabase() throws Exception {
        if (server != null) {
            server.stop(0);
        }
        TestDatabase.clear();
    }

    @Test
    public void stateIsKeptAcrossARestart() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        ChannelRepository before = first.get().stateHolder;
        // A single channel with the id news and most fields null.
        PlaylistChannel news = new PlaylistChannel("news", null, "News", "http://127.0.0.1/news.ts", null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, 33280);
        ArrayList channels = new ArrayList();
        channels.add(news);
        // Puts the list in under source src, with true passed as it stands.
        before.replaceChannels("src", channels, true);
        before.toggleFavorite("news");
        // Plays the channel as the repository stored it, not the local object.
        before.playChannel((PlaylistChannel) ((List) before.getChannelsBySource().get("src")).get(0), true);
        before.setShowChannelPreviewWindow(false);
        // Pause and stop without destroy are enough for the state to be saved before the next
        // start.
        first.pause().stop();

        ChannelRepository after = Robolectric.buildActivity(MainActivity.class).setup().get().stateHolder;

        // The new activity's repository reads back each value: the favourite ids, the preview
        // switch, the last played channel and that channel's source.
        assertEquals(List.of("news"), after.getUiState().favoriteChannelIds);
        assertFalse(after.getUiState().showChannelPreviewWindow);
        assertEquals("news", after.getLastPlayed().channelId);
        assertEquals("src", after.getUiState().selectedSourceId);
    }

    private void press(int... keyCodes) {
        for (int keyCode : keyCodes) {
            // Both events share one down time, so each counts as a short press.
            long now = SystemClock.uptimeMillis();
            activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0));
            activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        }
    }

    private static void until(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of 25 ms real time plus 100 ms of looper time.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    private ActivityController<MainActivity> start() {
        ActivityController<MainActivity> started = Robolectric.buildActivity(MainActivity.class).setup();
        activity = started.get();
        return started;
    }

    /** The menu key, then the rail down to Settings and into it; the settings' rows. */
    private SettingsPane openSettings() {
        press(KeyEvent.KEYCODE_MENU);
        // Up to ten presses: back until the menu is in rail mode, then down until the Settings
        // tab, then right to open it.
        for (int i = 0; i < 10 && !activity.stateHolder.getUiState().isSettingsOpen; i++) {
            FocusRequest menu = activity.activeController.menuModel;
            press(menu.mode != PanelMode.RAIL ? KeyEvent.KEYCODE_BACK : menu.tab != PanelTab.SETTINGS ? KeyEvent.KEYCODE_DPAD_DOWN
                    : KeyEvent.KEYCODE_DPAD_RIGHT);
        }
        return activity.activeController.screen.getSettingsView();
    }

    /** Moves down to the row with this id and presses enter; a text field that opens gets the text and enter. */
    private void enter(SettingsPane settings, String id, String text) {
        // Moves only down, by at most 12 rows, so the target row must be below the current focus;
        // enter is pressed even if the row is not reached.
        for (int i = 0; i < 12 && !((SettingsItem) settings.sections.get(settings.state.sectionIndex)).id.equals(id); i++) {
            press(KeyEvent.KEYCODE_DPAD_DOWN);
        }
        press(KeyEvent.KEYCODE_ENTER);
        if (text != null) {
            settings.inputField.setText(text);
            press(KeyEvent.KEYCODE_ENTER);
        }
    }

    /**
     * With titles set, each item reads name: now, next, as in News: News Now, News Next; otherwise
     * the list holds the channel ids.
     */
    private List<String> menuItems(boolean titles) {
        List<String> items = new ArrayList<>();
        for (Object item : activity.activeController.screen.getMenuOverlay().channelAdapter.items) {
            PlaylistChannel channel = (PlaylistChannel) item;
            items.add(titles ? channel.name + ": " + channel.currentProgramTitle + ", " + channel.nextProgramTitle : channel.id);
        }
        return items;
    }

    /** A long OK: the playing channel's guide overlay, its rows as "time title". */
    private List<String> openGuide() {
        long pressed = SystemClock.uptimeMillis();
        // The down and up are 800 ms of looper time apart, which makes this the long OK that opens
        // the overlay.
        activity.dispatchKeyEvent(new KeyEvent(pressed, pressed, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        activity.dispatchKeyEvent(new KeyEvent(pressed, pressed, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER, 0));
        List<String> rows = new ArrayList<>();
        for (Object row : activity.activeController.screen.getPlaybackOverlay().lineAdapter.rows) {
            rows.add(((LineListAdapter.Row) row).timeText + " " + ((LineListAdapter.Row) row).programme.title);
        }
        return rows;
    }

    /**
     * An Xtream source with two channels in two groups, typed into the form with a default guide, the
     * channel info card set to Bottom bar, and its second channel played and made a favourite: at the
     * next start, while the server's API and guide answer 503, the source row, the menu with now and
     * next, the favourites tab, the played stream and its card and guide overlay come from the saved
     * channels; a third start shows the channel the server added.
     */
    @Test
    public void channelsAndTheirGuideAreKeptWhenTheServerIsDownAtTheNextStart() throws Exception {
        // down refuses the API and guide with 503 while the streams are served, and added puts
        // Music into the stream list.
        AtomicBoolean down = new AtomicBoolean();
        AtomicBoolean added = new AtomicBoolean();
        List<String> requests = new CopyOnWriteArrayList<>();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Uses XMLTV's time format: the date and time as digits, a space, then the offset.
        DateTimeFormatter xmltv = DateTimeFormatter.ofPattern("yyyyMMddHHmmss Z");
        // Nanoseconds are dropped so the formatted times are whole seconds.
        ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC).withNano(0);
        StringBuilder guide = new StringBuilder("<tv>");
        // Each channel gets one programme from 30 minutes ago to 30 minutes ahead and one from
        // then to 90 minutes ahead, four in all, with now halfway through the first.
        for (String name : new String[]{"News", "Sports"}) {
            guide.append("<channel id=\"").append(name).append("\"><display-name>").append(name).append("</display-name></channel>")
                    .append("<programme channel=\"").append(name).append("\" start=\"").append(now.minusMinutes(30).format(xmltv))
                    .append("\" stop=\"").append(now.plusMinutes(30).format(xmltv)).append("\"><title>").append(name).append(" Now</title></programme>")
                    .append("<programme channel=\"").append(name).append("\" start=\"").append(now.plusMinutes(30).format(xmltv))
                    .append("\" stop=\"").append(now.plusMinutes(90).format(xmltv)).append("\"><title>").append(name).append(" Next</title></programme>");
        }
        // Categories 1 and 2 put News and Sports in separate groups.
        String streams = "{\"stream_id\":1,\"name\":\"News\",\"category_id\":\"1\",\"direct_source\":\"" + base + "/news.ts\"},"
                + "{\"stream_id\":2,\"name\":\"Sports\",\"category_id\":\"2\",\"direct_source\":\"" + base + "/sports.ts\"}";
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(path);
            String query = String.valueOf(exchange.getRequestURI().getQuery());
            // Streams get PlayChannelTest's silence, /epg.xml gets the built guide, the categories
            // call gets the two groups, and any other path gets the stream list, with Music
            // included once added is set.
            byte[] body = path.endsWith(".ts") ? PlayChannelTest.silence() : (path.equals("/epg.xml") ? guide + "</tv>"
                    : query.contains("get_live_categories") ? "[{\"category_id\":\"1\",\"category_name\":\"News\"},"
                    + "{\"category_id\":\"2\",\"category_name\":\"Sports\"}]"
                    : "[" + streams + (added.get() ? ",{\"stream_id\":3,\"name\":\"Music\",\"category_id\":\"2\"}" : "") + "]")
                    .getBytes(StandardCharsets.UTF_8);
            // The API is refused while down; the streams only then, so the player's cache holds none of them before.
            boolean refused = down.get() != path.endsWith(".ts");
            // Down and up: down true on /epg.xml gives true != false, so it is refused; down false
            // on /news.ts gives false != true, so it is refused as well.
            exchange.sendResponseHeaders(refused ? 503 : 200, refused ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(refused ? new byte[0] : body);
            }
        });
        server.start();

        ActivityController<MainActivity> first = start();
        SettingsPane settings = openSettings();
        press(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT);   // Default EPG
        enter(settings, "default_epg.add", null);
        enter(settings, "default_epg.form.url", base + "/epg.xml");
        enter(settings, "default_epg.form.save", null);
        press(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_RIGHT);   // Sources
        enter(settings, "source.add.xtream", null);
        enter(settings, "form.xtream.server", base);
        enter(settings, "form.xtream.username", "me");
        enter(settings, "form.xtream.password", "secret");
        enter(settings, "form.save", null);
        ChannelRepository repository = activity.stateHolder;
        // Waits for both channels, for Sports' current title from the guide, and for settings to
        // be back on HOME after the save.
        until(() -> repository.getUiState().channels.size() == 2
                && "Sports Now".equals(((PlaylistChannel) repository.getUiState().channels.get(1)).currentProgramTitle)
                && repository.getUiState().settingsPane == SettingKey.HOME);
        press(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN,
                KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT);   // Theme
        enter(settings, "theme.channel_info", null);
        enter(settings, "channel_info.bottom_bar", null);
        for (int i = 0; i < 5 && repository.getUiState().isSettingsOpen; i++) {
            press(KeyEvent.KEYCODE_BACK);
        }
        press(KeyEvent.KEYCODE_2);
        // The card's start text while playing, kept to compare after the restart.
        String timeRange = activity.activeController.screen.channelInfoCard.progressStartText.getText().toString();
        List<String> guideRows = openGuide();   // the overlay; down to its Favourite, OK
        assertEquals(2, guideRows.size());
        // Down to the overlay's Favourite and OK makes channel 2 a favourite.
        press(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(List.of("2"), repository.getUiState().favoriteChannelIds);
        // The source id is the key for the saved programmes read below.
        String id = ((PlaylistSource) repository.getUiState().sources.get(0)).id;
        first.pause().stop().destroy();

        // From here on the API and the guide answer 503 and the streams answer 200.
        down.set(true);
        requests.clear();
        ActivityController<MainActivity> second = start();
        // Waits for the failed API call, the end of loading, and the stream fetch.
        until(() -> requests.contains("/player_api.php") && !activity.stateHolder.getUiState().isLoading && requests.contains("/sports.ts"));
        assertEquals(base + "/sports.ts", activity.activeController.handedKey.streamUrl);
        ExecutorService io = Executors.newSingleThreadExecutor();   // the guide's four programmes are kept with the channels
        // Read off the test's thread through a one-thread executor, with get waiting for the
        // count.
        assertEquals(4, (int) io.submit(() -> PlaybackDatabase.getInstance(activity).playbackStateDao().loadProgrammes(id).size()).get());
        io.shutdown();
        PreviewCardView card = activity.activeController.screen.channelInfoCard;
        // The progress bar appears once the card has its saved programme.
        until(() -> card.progressBar.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, card.bottomBarDetails.getVisibility());
        assertEquals(timeRange, card.progressStartText.getText().toString());
        // About 500, within 10, because now is halfway through the first programme.
        assertEquals(500, card.progressBar.getProgress(), 10);
        assertEquals(guideRows, openGuide());
        press(KeyEvent.KEYCODE_BACK);
        // The menu: back to the rail, down to the favourites tab, right into it; up twice to the search tab, "s" typed.
        press(KeyEvent.KEYCODE_MENU, KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_DPAD_DOWN,
                KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(PanelTab.FAVORITES, activity.activeController.menuModel.tab);
        assertEquals(List.of("2"), menuItems(false));
        press(KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_S);
        // Searching for s lists both channels with their now and next titles from the saved guide.
        assertEquals(List.of("News: News Now, News Next", "Sports: Sports Now, Sports Next"), menuItems(true));
        press(KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_BACK);
        settings = openSettings();
        // Right enters the first section, and the loop below finds the source row's detail by id.
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        String detail = null;
        for (Object row : settings.sections) {
            detail = ((SettingsItem) row).id.equals("source." + id) ? ((SettingsItem) row).detail : detail;
        }
        assertTrue(detail, detail.startsWith("2 channels"));
        second.pause().stop().destroy();

        // The server is back up, with Music added.
        down.set(false);
        added.set(true);
        start();
        // The import's guide stage ends too, so its late work does not run into the next test.
        until(() -> activity.stateHolder.getUiState().channels.size() == 3 && !activity.stateHolder.getUiState().isLoading);
        // The third channel comes from the server, not from the saved channels.
        assertEquals("Music", ((PlaylistChannel) activity.stateHolder.getUiState().channels.get(2)).name);
    }
}
