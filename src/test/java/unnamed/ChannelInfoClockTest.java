/*
 * Runs MainActivity under Robolectric and steers it only with key events, as a remote would. A
 * loopback HTTP server stands in for an Xtream provider and its XMLTV guide. The main looper is
 * advanced by hand, while background work such as imports and guide refreshes is awaited with
 * short real sleeps in bounded loops. restart tears the activity down and builds a new one, to
 * check that settings and the last channel survive. tearDown stops the server and clears the
 * database, so every test starts empty.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import androidx.test.platform.app.InstrumentationRegistry;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import xyz.nb9.xptv.MainActivity;

/**
 * The channel info card and the clock on the screen, chosen in Settings > Theme with the remote,
 * and kept across a restart.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelInfoClockTest {
    private ActivityController<MainActivity> started;
    private ChannelRepository repository;
    private NativeScreenView screen;
    private HttpServer server;
    /** The guide served on /epg.xml; null answers 404. */
    private volatile String guide = LiveScreenTest.worldGuide();

    @Before
    public void setUp() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);   // a TV's window is not in touch mode
        started = Robolectric.buildActivity(MainActivity.class).setup();
        // The repository and screen are read again after each setUp, since a restart makes new
        // ones.
        repository = started.get().stateHolder;
        screen = started.get().activeController.screen;
    }

    @After
    public void tearDown() throws Exception {
        if (server != null) {
            server.stop(0);
        }
        // Clears the shared database, so a channel or setting saved here does not leak into the
        // next test.
        TestDatabase.clear();
    }

    private void restart() {
        // Drives the full teardown before building a fresh activity, so only what was stored
        // survives.
        started.pause().stop().destroy();
        setUp();
        idle(100);
    }

    private static void idle(long ms) {
        // Advances Robolectric's fake clock and runs all main-looper tasks due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void press(int keyCode) {
        long now = SystemClock.uptimeMillis();
        // Sends down and then up with the same time, as one short press of a remote key.
        started.get().dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0));
        started.get().dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0));
        // idle(0) runs whatever the key handling posted for now, without moving the clock.
        idle(0);
    }

    /** Menu > Settings (back to the rail, down to its last tab), down to the section and into its rows. */
    private void openSection(SectionKind section) {
        press(KeyEvent.KEYCODE_MENU);
        idle(400);
        // Up to three BACK presses, in case the menu opens inside a nested panel instead of on the
        // rail.
        for (int i = 0; i < 3 && started.get().activeController.menuModel.mode != PanelMode.RAIL; i++) {
            press(KeyEvent.KEYCODE_BACK);
        }
        // Presses down once per tab, enough to reach Settings, the last tab.
        for (int i = 0; i < PanelTab.values().length; i++) {
            press(KeyEvent.KEYCODE_DPAD_DOWN);
        }
        press(KeyEvent.KEYCODE_ENTER);
        assertTrue(repository.getUiState().isSettingsOpen);
        // Steps toward the section's ordinal for at most 12 presses, so the settings list must
        // keep SectionKind's order.
        for (int i = 0; i < 12 && screen.getSettingsView().state.navIndex != section.ordinal(); i++) {
            press(screen.getSettingsView().state.navIndex < section.ordinal() ? KeyEvent.KEYCODE_DPAD_DOWN : KeyEvent.KEYCODE_DPAD_UP);
        }
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
    }

    /** Moves down to the row with this id and presses enter on it. */
    private void choose(String id) {
        SettingsPane settings = screen.getSettingsView();
        // At most 8 presses down; the assertion after it fails with the expected id if the row was
        // never reached.
        for (int i = 0; i < 8 && !((SettingsItem) settings.sections.get(settings.state.sectionIndex)).id.equals(id); i++) {
            press(KeyEvent.KEYCODE_DPAD_DOWN);
        }
        assertEquals(id, ((SettingsItem) settings.sections.get(settings.state.sectionIndex)).id);
        press(KeyEvent.KEYCODE_ENTER);
    }

    /** Imports the server's Xtream source with the server's guide as the default EPG, and switches down to World. */
    private void playWorld() throws Exception {
        String base = serveXtreamAndGuide();
        repository.setDefaultEpg(true, base + "/epg.xml");
        // The Xtream config points at the loopback server; the username and password are only sent
        // to it.
        new SourceImport(repository).importSource(new PlaylistSource("x", "Xtream", "", null, null, EpgType.XMLTV, null, true, true,
                "", "", "", PlayerBackend.EXOPLAYER, SourceKind.XTREAM_CODES, new XtreamSourceConfig(base, "me", "secret")));
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        idle(100);
    }

    /** An Xtream server with the channels News and World, and the guide field on /epg.xml (by default World's: on now, half way through, then up next). */
    private String serveXtreamAndGuide() throws Exception {
        // Port 0 lets the system pick a free port, and binding to loopback keeps the server local.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            boolean epg = exchange.getRequestURI().getPath().equals("/epg.xml");
            String served = guide;
            boolean missing = epg && served == null;
            // /epg.xml serves the guide field, a query naming get_live_categories gets one
            // category, and every other request gets the two streams 41 and 42.
            byte[] body = (epg ? String.valueOf(served) : query.contains("get_live_categories")
                    ? "[{\"category_id\":\"1\",\"category_name\":\"News\"}]"
                    : "[{\"stream_id\":41,\"name\":\"News\",\"category_id\":\"1\"},{\"stream_id\":42,\"name\":\"World\",\"category_id\":\"1\"}]")
                    .getBytes(StandardCharsets.UTF_8);
            // A length of -1 sends the 404 with no body.
            exchange.sendResponseHeaders(missing ? 404 : 200, missing ? -1 : body.length);
            if (!missing) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * Switching to World shows the card top right with its number, name, now and next, and it
     * hides again; with Bottom bar chosen in Settings > Theme > Channel info the card is a bar along
     * the bottom with the programme's progress, also after a restart.
     */
    @Test
    public void switchingChannelShowsTheCardInTheChosenStyle() throws Exception {
        playWorld();
        PreviewCardView card = screen.channelInfoCard;
        // Switching to World shows the card at once, before the hide delay.
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals("2. World", card.titleText.getText().toString());
        assertEquals(0, card.titleText.getLayout().getEllipsisCount(0));   // shown whole
        assertEquals("Now: On Now", card.secondDetailText.getText().toString());
        assertEquals("Next: Up Next", card.thirdDetailText.getText().toString());
        // 500 within 5 matches the current programme being half way through in the served guide.
        assertEquals(500, card.progressBar.getProgress(), 5);
        // Top in the upper half, right edge in the right half, and left edge on screen: the card
        // is top right.
        assertTrue(card.getTop() < screen.getHeight() / 2 && card.getRight() > screen.getWidth() / 2 && card.getLeft() > 0);
        // Waiting the controller's hide delay is enough for the card to go.
        idle(LivePlaybackController.OVERLAY_HIDE_DELAY_MS);
        assertEquals(View.GONE, card.getVisibility());

        openSection(SectionKind.THEME);
        choose("theme.channel_info");
        choose("channel_info.bottom_bar");
        // Two BACK presses leave Settings; then UP and DOWN switch away and back to World so the
        // card shows in the new style.
        press(KeyEvent.KEYCODE_BACK);
        press(KeyEvent.KEYCODE_BACK);
        press(KeyEvent.KEYCODE_DPAD_UP);
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        idle(100);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals(View.VISIBLE, card.bottomBarDetails.getVisibility());
        assertEquals(View.GONE, card.topRightDetails.getVisibility());
        assertEquals("On Now", card.barTitleText.getText().toString());
        assertEquals("2  World", card.artworkCaption.getText().toString());
        assertEquals("Next: Up Next", card.nextTitleText.getText().toString());
        assertEquals(View.VISIBLE, card.progressBar.getVisibility());
        assertEquals(500, card.progressBar.getProgress(), 5);
        // Bottom edge in the lower half and wider than half the screen: the bar runs along the
        // bottom.
        assertTrue(card.getBottom() > screen.getHeight() / 2 && card.getWidth() > screen.getWidth() / 2);

        restart();
        // The last channel plays again once the saved channels are read back.
        for (int i = 0; i < 200 && repository.getUiState().selectedChannel == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(OverlayPosition.BOTTOM_BAR, repository.getUiState().channelInfoStyle);
        assertEquals(View.VISIBLE, screen.channelInfoCard.getVisibility());
        assertEquals(View.VISIBLE, screen.channelInfoCard.bottomBarDetails.getVisibility());
    }

    /**
     * World's card top right, first shown while its guide answers 404, shows now and next once the
     * guide is served and Settings > Default EPG > Refresh EPG now has run; after the guide changes
     * and another refresh, the card shown again reads the new titles.
     */
    @Test
    public void theCardShownAgainReadsTheRefreshedGuide() throws Exception {
        // A null guide makes the server answer 404, so the card has no now-and-next at first.
        guide = null;
        playWorld();
        PreviewCardView card = screen.channelInfoCard;
        // With no guide the second line is empty, not a placeholder.
        assertEquals("", card.secondDetailText.getText().toString());
        String[][] guides = {{"On Now", "Up Next"}, {"Late News", "Film"}};
        for (String[] titles : guides) {
            guide = LiveScreenTest.worldGuide().replace("On Now", titles[0]).replace("Up Next", titles[1]);
            openSection(SectionKind.DEFAULT_EPG);
            choose("default_epg.refresh");
            // Waits up to about 5 s for World, channel index 1, to carry the new current title
            // before checking the card.
            for (int i = 0; i < 200 && !titles[0].equals(((PlaylistChannel) repository.getUiState().channels.get(1)).currentProgramTitle); i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            press(KeyEvent.KEYCODE_BACK);
            press(KeyEvent.KEYCODE_BACK);
            // DOWN then UP leaves World and comes back, so the card is built again from the
            // refreshed guide.
            press(KeyEvent.KEYCODE_DPAD_DOWN);
            press(KeyEvent.KEYCODE_DPAD_UP);
            idle(100);
            assertEquals("2. World", card.titleText.getText().toString());
            assertEquals("Now: " + titles[0], card.secondDetailText.getText().toString());
            assertEquals("Next: " + titles[1], card.thirdDetailText.getText().toString());
        }
    }

    /** The time now in the clock's format, as the clock writes it ("HH:MM:SS", or " h:MM:SS" with AM or PM). */
    private static boolean showsTheTimeNow(DigitalClockView clock) {
        boolean twelve = clock.timeFormat == TimeFormat.TWELVE_HOUR;
        // Accepts any of the last five seconds, in case the clock ticked between its draw and this
        // check.
        for (int second = 0; second < 5; second++) {
            ZonedDateTime time = ZonedDateTime.now().minusSeconds(second);
            // %8s pads the 12-hour text to 8 characters; for example "1:05:09" becomes " 1:05:09",
            // so the clock must write that padding too.
            String text = twelve ? String.format("%8s", time.format(DateTimeFormatter.ofPattern("h:mm:ss")))
                    : time.format(DateTimeFormatter.ofPattern("HH:mm:ss"));
            // AM or PM in English; 24-hour time has no suffix, so null must match null.
            String suffix = twelve ? time.format(DateTimeFormatter.ofPattern("a", Locale.ENGLISH)) : null;
            if (text.equals(clock.time.text) && java.util.Objects.equals(suffix, clock.time.suffix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Settings > Theme > Clock: Top right shows the clock there with the time now, 12-hour changes
     * its format, both kept across a restart; Off removes it, also after a restart.
     */
    @Test
    public void clockSettingsPlaceAndFormatTheClock() {
        DigitalClockView clock = screen.clockView;
        // The clock starts hidden until a position is chosen.
        assertEquals(View.GONE, clock.getVisibility());
        openSection(SectionKind.THEME);
        choose("theme.clock");
        choose("clock.position");
        choose("clock.position.top_right");
        idle(100);
        assertEquals(View.VISIBLE, clock.getVisibility());
        // Top in the upper half and left edge in the right half: the clock sits top right.
        assertTrue(clock.getTop() < screen.getHeight() / 2 && clock.getLeft() > screen.getWidth() / 2);
        assertTrue(clock.time.text, showsTheTimeNow(clock));
        // The default 24-hour format shows no AM or PM.
        assertNull(clock.time.suffix);
        // One BACK returns from the position list to the clock rows, so the time format can be
        // chosen next.
        press(KeyEvent.KEYCODE_BACK);
        choose("theme.clock");
        choose("clock.time_format");
        choose("clock.time_format.twelve_hour");
        assertTrue(clock.time.text + clock.time.suffix, clock.time.suffix != null && showsTheTimeNow(clock));

        restart();
        // The clock view is read again, since restart builds a new screen.
        clock = screen.clockView;
        assertEquals(View.VISIBLE, clock.getVisibility());
        assertTrue(clock.getTop() < screen.getHeight() / 2 && clock.getLeft() > screen.getWidth() / 2);
        assertTrue(clock.time.text + clock.time.suffix, clock.time.suffix != null && showsTheTimeNow(clock));

        openSection(SectionKind.THEME);
        choose("theme.clock");
        choose("clock.position");
        choose("clock.position.off");
        // Choosing Off hides the clock at once, without idling.
        assertEquals(View.GONE, clock.getVisibility());
        restart();
        assertEquals(View.GONE, screen.clockView.getVisibility());
        // The saved position reads back as OFF after the restart, not only hidden on screen.
        assertEquals(ScreenCorner.OFF, repository.getUiState().clockPosition);
    }
}
