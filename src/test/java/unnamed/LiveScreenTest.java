/*
 * Builds MainActivity with Robolectric and keeps its repository (stateHolder) and its live
 * controller. Each test sends key events through dispatchKeyEvent and then advances the paused
 * main looper with idle, so delayed work such as opening the menu, the digit timeout and the
 * double-press window runs at a chosen time. Settings are driven the way a remote does it:
 * openSection counts down the navigation by a SectionKind ordinal, and choose walks down to a row
 * id and presses a key. Network tests serve from a loopback HttpServer and poll with await,
 * because loading runs off the main thread. A restart is pause, stop, destroy and then setUp
 * again; saved data survives until @After clears TestDatabase.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import xyz.nb9.xptv.MainActivity;

/**
 * The live screen as MainActivity runs it: keys go through MainActivity.dispatchKeyEvent to the
 * controller, the repository's ui state shows the result.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveScreenTest {
    private MainActivity activity;
    private ChannelRepository repository;
    private LivePlaybackController controller;
    private HttpServer server;
    private ActivityController<MainActivity> started;

    @Before
    public void setUp() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);   // a TV's window is not in touch mode
        // setup() runs the activity up to resume. repository and controller are read from this
        // instance, so setUp must run again after each restart to point at the new ones.
        started = Robolectric.buildActivity(MainActivity.class).setup();
        activity = started.get();
        repository = activity.stateHolder;
        controller = activity.activeController;
    }

    private void loadChannels(int count) {
        ArrayList channels = new ArrayList();
        for (int i = 1; i <= count; i++) {
            // Channels are numbered from 1, so ids run ch1..chN and the channel number n maps to
            // id "ch" + n in the digit tests.
            channels.add(new PlaylistChannel("ch" + i, "src", "Channel " + i, "http://127.0.0.1/" + i, "News", null,
                    null, null, null, Collections.emptyList(), "src", "Source", null, null, null,
                    Collections.emptyList(), null, false, null));
        }
        repository.replaceChannels("src", channels, true);
        // Lets the UI pick up the new list before any key is sent.
        idle(0);
    }

    private void idle(long ms) {
        // idleFor moves the looper clock forward by ms and runs every task due by then. idle(0)
        // runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void down(int keyCode) {
        long now = SystemClock.uptimeMillis();
        // The down time and event time are both now, with repeat count 0, so each event looks like
        // a fresh single press.
        activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0));
    }

    private void up(int keyCode) {
        long now = SystemClock.uptimeMillis();
        activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0));
    }

    private void press(int keyCode) {
        // Down and up are sent with no idle in between, so the press always counts as short, never
        // as a hold.
        down(keyCode);
        up(keyCode);
    }

    private String playing() {
        // Returns null while no channel is selected.
        PlaylistChannel channel = repository.getUiState().selectedChannel;
        return channel == null ? null : channel.id;
    }

    @Test
    public void menuOpensOnMenuKeyAndAPickedChannelPlays() {
        loadChannels(5);
        press(KeyEvent.KEYCODE_MENU);
        idle(400);
        // The menu appears only after a delay, which idle(400) covers.
        assertTrue(controller.menuModel.visible);
        PlaylistChannel third = (PlaylistChannel) repository.getUiState().channels.get(2);
        // The channel is picked through the menu's click callback, not with keys, so only the
        // result of a pick is tested.
        controller.screen.getMenuOverlay().onChannelClicked.invoke(third);
        idle(0);
        assertFalse(controller.menuModel.visible);
        assertEquals("ch3", playing());
    }

    @Test
    public void decoderChoiceInSettingsChangesTheSetting() {
        loadChannels(1);
        // Opens the settings straight through the repository, so the key presses start from the
        // first navigation row.
        repository.setSettingsOpen(true);
        idle(0);
        press(KeyEvent.KEYCODE_DPAD_DOWN);   // nav: playback
        idle(0);
        press(KeyEvent.KEYCODE_DPAD_RIGHT);  // detail: decoder row
        idle(0);
        press(KeyEvent.KEYCODE_ENTER);       // decoder page
        idle(0);
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        press(KeyEvent.KEYCODE_DPAD_DOWN);   // software
        press(KeyEvent.KEYCODE_ENTER);
        idle(0);
        assertEquals(AutoMode.SOFTWARE, repository.getUiState().playbackDecoderMode);
    }

    @Test
    public void typedDigitsSwitchToThatChannel() {
        loadChannels(15);
        press(KeyEvent.KEYCODE_1);
        press(KeyEvent.KEYCODE_2);
        idle(0);
        // With 15 channels no number can start with 12 and have another digit, so "12" commits at
        // once and idle(0) is enough.
        assertEquals("ch12", playing());
    }

    @Test
    public void aDigitThatCouldStillGrowWaitsThenCommitsAfterThePause() {
        loadChannels(120);
        press(KeyEvent.KEYCODE_0);
        press(KeyEvent.KEYCODE_1);
        idle(0);
        // The leading 0 is dropped, so after "0" and "1" only "1" is held. With 120 channels, "1"
        // could still become 10..19 or 100..120, so nothing is played yet.
        assertNull(playing());
        assertEquals("1", repository.getUiState().channelNumberInputDigits);
        press(KeyEvent.KEYCODE_2);
        idle(0);
        // "12" could still become 120, which exists among the 120 channels, so the input waits.
        assertNull(playing());
        // After the pause the held "12" is committed to ch12. The extra idle(0) runs anything that
        // commit posted, and the input digits are then cleared.
        idle(1300);
        idle(0);
        assertEquals("ch12", playing());
        assertEquals("", repository.getUiState().channelNumberInputDigits);
    }

    @Test
    public void backInTheMenuClosesItAndDownInPlaybackSwitchesChannel() {
        loadChannels(3);
        repository.playChannel((PlaylistChannel) repository.getUiState().channels.get(0), false);
        idle(0);
        press(KeyEvent.KEYCODE_MENU);
        idle(400);
        assertTrue(controller.menuModel.visible);
        press(KeyEvent.KEYCODE_BACK);
        // Three presses of Back are sent so the menu closes from whatever level it opened at.
        // Playback must stay on ch1.
        press(KeyEvent.KEYCODE_BACK);
        press(KeyEvent.KEYCODE_BACK);
        idle(0);
        assertFalse(controller.menuModel.visible);
        assertEquals("ch1", playing());
        // With the menu closed, Down in playback moves to the next channel, ch1 to ch2.
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        idle(0);
        assertEquals("ch2", playing());
    }

    @Test
    public void twoQuickConfirmPressesRunTheDoublePressBinding() {
        loadChannels(3);
        repository.playChannel((PlaylistChannel) repository.getUiState().channels.get(0), false);
        repository.setKeyBinding(new KeyPress(RemoteKey.CONFIRM, PressType.DOUBLE), RemoteAction.NEXT_CHANNEL);
        idle(0);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        // The 100 ms gap keeps both presses inside the double-press window. The 400 ms after them
        // lets the delayed handling of the pair run before the check.
        idle(100);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        idle(400);
        assertEquals("ch2", playing());
    }

    /** Opens the settings on the section and moves into its rows. */
    private void openSection(SectionKind section) {
        repository.setSettingsOpen(true);
        idle(0);
        // The navigation rows are assumed to follow SectionKind's order from the top, so ordinal()
        // presses of Down reach the section and Right moves focus into its rows.
        for (int i = 0; i < section.ordinal(); i++) {
            press(KeyEvent.KEYCODE_DPAD_DOWN);
            idle(0);
        }
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        idle(0);
    }

    /** Moves down to the row with this id, then presses the key on it. */
    private void choose(String id, int keyCode) {
        SettingsPane settings = controller.screen.getSettingsView();
        // sectionIndex is the focused position in the current row list. At most 12 presses are
        // made, so a missing row ends at the assert below and not in an endless loop.
        for (int i = 0; i < 12 && !((SettingsItem) settings.sections.get(settings.state.sectionIndex)).id.equals(id); i++) {
            press(KeyEvent.KEYCODE_DPAD_DOWN);
            idle(0);
        }
        assertEquals(id, ((SettingsItem) settings.sections.get(settings.state.sectionIndex)).id);
        press(keyCode);
        idle(0);
    }

    private void choose(String id) {
        choose(id, KeyEvent.KEYCODE_ENTER);
    }

    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls for up to 200 × 25 ms, about five seconds of real time, idling the main looper
        // each round so results posted from background threads are applied. On a timeout it
        // returns quietly, and the caller's next assert reports the failure.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Serves each request on 127.0.0.1 with the handler; the base URL. */
    private String serve(com.sun.net.httpserver.HttpHandler handler) throws java.io.IOException {
        // Port 0 lets the system pick a free port. The handler is mounted on "/", so it gets every
        // path.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", handler);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() throws Exception {
        if (server != null) {
            server.stop(0);
        }
        // Clears the saved data, so sources and EPG configs from one test, including those kept
        // across its restarts, never reach the next test.
        TestDatabase.clear();
    }

    @Test
    public void okKeyDoublePressBoundToNextChannelInTheSettingsSwitchesChannel() {
        loadChannels(3);
        repository.playChannel((PlaylistChannel) repository.getUiState().channels.get(0), false);
        openSection(SectionKind.KEY_CUSTOMIZATION);
        choose("keymap.confirm");
        choose("keymap.confirm.double");
        choose("keymap.confirm.double.next_channel");
        // Two presses of Back leave the three menu levels opened above and close the settings,
        // which the assert below checks before the double press.
        press(KeyEvent.KEYCODE_BACK);
        press(KeyEvent.KEYCODE_BACK);
        idle(0);
        assertFalse(repository.getUiState().isSettingsOpen);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        idle(100);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        idle(400);
        assertEquals("ch2", playing());
    }

    @Test
    public void anEpgTypePickedInTheSourceFormIsStoredWithTheSource() throws Exception {
        byte[] list = "News,http://127.0.0.1/news.ts\n".getBytes(StandardCharsets.UTF_8);
        // Any path gets the one-line list, so the reload after saving the edited source succeeds.
        String base = serve(exchange -> {
            exchange.sendResponseHeaders(200, list.length);
            exchange.getResponseBody().write(list);
            exchange.close();
        });
        repository.upsertSource(null, new PlaylistSource("m3u", "My list", base + "/list.m3u", null, null, EpgType.XMLTV,
                null, true, true, "", "", "", PlayerBackend.EXOPLAYER, SourceKind.REMOTE_URL, null));
        openSection(SectionKind.SOURCE_MANAGEMENT);
        // MENU on the source row opens its menu, where Enter would open something else.
        choose("source.m3u", KeyEvent.KEYCODE_MENU);
        choose("source_menu.edit");
        choose("form.epg.type");
        choose("form.epg.type.diyp");
        choose("form.save");
        // Saving runs asynchronously. The pane returning to HOME marks that it has finished.
        await(() -> repository.getUiState().settingsPane == SettingKey.HOME);
        assertEquals(EpgType.DIYP, ((PlaylistSource) repository.getUiState().sources.get(0)).epgType);
    }

    /** An XMLTV guide for World: On Now (half way through), then Up Next. */
    static String worldGuide() {
        DateTimeFormatter xmltv = DateTimeFormatter.ofPattern("yyyyMMddHHmmss Z");
        // Times are whole seconds in UTC. "On Now" runs from 30 minutes before now to 30 minutes
        // after, so it is half over. "Up Next" follows directly and lasts one hour.
        ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC).withNano(0);
        return "<tv><channel id=\"World\"><display-name>World</display-name></channel><programme channel=\"World\" start=\""
                + now.minusMinutes(30).format(xmltv) + "\" stop=\"" + now.plusMinutes(30).format(xmltv) + "\"><title>On Now</title></programme>"
                + "<programme channel=\"World\" start=\"" + now.plusMinutes(30).format(xmltv) + "\" stop=\"" + now.plusMinutes(90).format(xmltv)
                + "\"><title>Up Next</title></programme></tv>";
    }

    /** An Xtream server with the channel World (a silent WAV) on base/player_api.php, and its guide on base/epg.xml (counted; 404 after max). */
    private String serveXtreamAndGuide(AtomicInteger guideRequests, int max) throws java.io.IOException {
        String guide = worldGuide();
        return serve(exchange -> {
            boolean epg = exchange.getRequestURI().getPath().equals("/epg.xml");
            // Only /epg.xml requests are counted. With max 1, the first guide request gets the
            // guide and the second gets a 404 with no body (length -1).
            boolean missing = epg && guideRequests.incrementAndGet() > max;
            // The handler picks the body this way: a request with no query that is not the guide
            // is World's stream; the guide path gets the XML; a query asking for live categories
            // gets one category; any other query gets the stream list. Its direct_source points
            // back at this server's /world.wav.
            byte[] body = exchange.getRequestURI().getQuery() == null && !epg ? PlayChannelTest.silence()   // World's stream
                    : (epg ? guide : exchange.getRequestURI().getQuery().contains("get_live_categories")
                    ? "[{\"category_id\":\"1\",\"category_name\":\"News\"}]"
                    : "[{\"stream_id\":42,\"name\":\"World\",\"category_id\":\"1\",\"direct_source\":\"http://127.0.0.1:"
                    + exchange.getLocalAddress().getPort() + "/world.wav\"}]").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(missing ? 404 : 200, missing ? -1 : body.length);
            if (!missing) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
    }

    /** Settings > Default EPG > add: the URL typed in and saved. */
    private void addDefaultEpg(String url) {
        openSection(SectionKind.DEFAULT_EPG);
        choose("default_epg.add");
        choose("default_epg.form.url");
        // The URL is typed straight into the input field. Enter then confirms it, before the form
        // is saved.
        controller.screen.getSettingsView().inputField.setText(url);
        press(KeyEvent.KEYCODE_ENTER);
        choose("default_epg.form.save");
    }

    private PlaylistChannel first() {
        return (PlaylistChannel) repository.getUiState().channels.get(0);
    }

    @Test
    public void anAddedDefaultEpgConfigIsLoadedByRefreshAndItsFailureShown() throws Exception {
        AtomicInteger guideRequests = new AtomicInteger();
        String base = serveXtreamAndGuide(guideRequests, 1);
        new SourceImport(repository).importSource(new PlaylistSource("x", "Xtream", "", null, null, EpgType.XMLTV, null, true, true,
                "", "", "", PlayerBackend.EXOPLAYER, SourceKind.XTREAM_CODES, new XtreamSourceConfig(base, "me", "secret")));
        press(KeyEvent.KEYCODE_DPAD_DOWN);   // World plays; its card shows no programme until the refresh
        idle(0);
        PreviewCardView card = controller.screen.channelInfoCard;
        // The bar stays hidden while no programme is known for the playing channel.
        assertEquals(View.GONE, card.progressBar.getVisibility());
        addDefaultEpg(base + "/epg.xml");
        assertEquals(base + "/epg.xml", repository.getUiState().defaultEpgUrl);
        choose("default_epg.refresh");
        // The bar becomes visible once a refresh has loaded the guide and the card shows the
        // programme now on.
        await(() -> card.progressBar.getVisibility() == View.VISIBLE);
        assertEquals("On Now", first().currentProgramTitle);
        assertEquals("Up Next", first().nextProgramTitle);
        // Half of "On Now" has passed, so the bar reads about 500 of its range. The delta of 10
        // allows for the seconds the test takes.
        assertEquals(500, card.progressBar.getProgress(), 10);
        choose("default_epg.refresh");
        // With max 1, the second refresh gets a 404, and its error is shown in a toast that names
        // the status.
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("404"));
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("404"));
        assertEquals(2, guideRequests.get());
        press(KeyEvent.KEYCODE_BACK);
        // Two presses of Back leave the settings, so the next long press acts on playback.
        press(KeyEvent.KEYCODE_BACK);
        down(KeyEvent.KEYCODE_DPAD_CENTER);   // a long OK: World's guide overlay lists the two programmes
        idle(800);
        up(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(2, controller.screen.getPlaybackOverlay().lineAdapter.rows.size());
    }

    private PersistedSourceRuntimeState runtime(String sourceId) {
        return (PersistedSourceRuntimeState) repository.getUiState().sourceRuntimeStateById.get(sourceId);
    }

    /**
     * With a first default EPG config switched off and a second one on, an Xtream source saved through
     * the form loads the second's guide as a stage of its import, with no refresh action: now and next
     * show and the source's guide state is READY;
     * the next start's re-import loads it again; at a third start the guide fails (404), the channel
     * is still imported and the state is FAILED with the error.
     */
    @Test
    public void anImportedSourceLoadsItsGuideWithoutARefresh() throws Exception {
        AtomicInteger guideRequests = new AtomicInteger();
        String base = serveXtreamAndGuide(guideRequests, 2);
        repository.setDefaultEpg(false, base + "/off.xml");   // the first config, switched off
        addDefaultEpg(base + "/epg.xml");
        // Left returns focus from the default EPG rows to the navigation. Two presses of Up reach
        // the sources section, and Right enters it.
        for (int key : new int[]{KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_RIGHT}) {
            press(key);   // to the sources section
            idle(0);
        }
        choose("source.add.xtream");
        String[][] fields = {{"form.xtream.server", base}, {"form.xtream.username", "me"}, {"form.xtream.password", "secret"}};
        for (String[] field : fields) {
            choose(field[0]);
            controller.screen.getSettingsView().inputField.setText(field[1]);
            press(KeyEvent.KEYCODE_ENTER);
        }
        choose("form.save");
        // Each round waits for an import to finish. The first round comes from the save, and the
        // later two from the re-import at each restart. With max 2, the guide loads twice and the
        // third request gets a 404.
        for (int start = 1; start <= 3; start++) {
            // The channel list can be empty and the runtime state missing while an import is still
            // running, so both are checked before importStage.
            await(() -> !repository.getUiState().channels.isEmpty() && runtime(first().playlistSourceId) != null
                    && runtime(first().playlistSourceId).importStage == ParseState.COMPLETE);
            PersistedSourceRuntimeState state = runtime(first().playlistSourceId);
            assertEquals(start, guideRequests.get());
            assertEquals(start < 3 ? EpgImportState.READY : EpgImportState.FAILED, state.epgImportState);
            assertEquals(start < 3 ? "On Now" : null, first().currentProgramTitle);
            assertEquals(start < 3 ? "Up Next" : null, first().nextProgramTitle);
            assertTrue(start < 3 || state.epgImportMessage.contains("404"));
            if (start < 3) {
                // A restart drops the activity. setUp builds a new one on the same saved data, and
                // that one imports the source again.
                started.pause().stop().destroy();
                setUp();
            }
        }
    }

    /** A default EPG config typed in with the remote is listed again after a restart; Delete in its menu removes it. */
    @Test
    public void anAddedDefaultEpgConfigIsListedAgainAfterARestart() {
        openSection(SectionKind.DEFAULT_EPG);
        choose("default_epg.add");
        choose("default_epg.form.name");
        controller.screen.getSettingsView().inputField.setText("Evening");
        press(KeyEvent.KEYCODE_ENTER);
        choose("default_epg.form.url");
        controller.screen.getSettingsView().inputField.setText("http://127.0.0.1:9/guide.xml");
        press(KeyEvent.KEYCODE_ENTER);
        choose("default_epg.form.type");
        choose("default_epg.type.diyp");
        choose("default_epg.form.refresh");
        // The option id carries the interval in milliseconds: 3600000 is one hour, checked again
        // after the restart.
        choose("default_epg.refresh.3600000");
        choose("default_epg.form.save");
        // Destroys the activity, so only what was saved can bring the config back.
        started.pause().stop().destroy();

        setUp();
        openSection(SectionKind.DEFAULT_EPG);
        EpgConfig config = (EpgConfig) repository.getUiState().defaultEpgConfigs.get(0);
        // The config row comes after two fixed rows, so it is at index 2. After it is deleted,
        // only those two rows are left.
        SettingsItem row = (SettingsItem) controller.screen.getSettingsView().sections.get(2);
        assertEquals("default_epg.config." + config.id, row.id);
        assertEquals("Evening", row.title);
        assertEquals("http://127.0.0.1:9/guide.xml", row.detail);
        assertEquals(EpgType.DIYP, config.type);
        assertEquals(3600000L, config.autoRefreshIntervalMs);
        // The saved config's URL is also reported as the default EPG URL.
        assertEquals("http://127.0.0.1:9/guide.xml", repository.getUiState().defaultEpgUrl);

        choose(row.id);
        choose("default_epg_menu.delete");
        // Deleting from the config's menu returns the settings to their home pane.
        assertEquals(SettingKey.HOME, repository.getUiState().settingsPane);
        assertEquals(2, controller.screen.getSettingsView().sections.size());
    }

    @Test
    public void holdingConfirmRunsTheLongPressBindingAndNoTap() {
        loadChannels(3);
        // Playback starts on ch2, so the PREVIOUS_CHANNEL binding has somewhere to go back to.
        repository.playChannel((PlaylistChannel) repository.getUiState().channels.get(1), false);
        repository.setKeyBinding(new KeyPress(RemoteKey.CONFIRM, PressType.LONG), RemoteAction.PREVIOUS_CHANNEL);
        idle(0);
        down(KeyEvent.KEYCODE_DPAD_CENTER);
        // The key stays down for 800 ms of looper time before it is released, which makes the
        // press count as a hold.
        idle(800);
        up(KeyEvent.KEYCODE_DPAD_CENTER);
        idle(400);
        assertEquals("ch1", playing());
        // The overlay stays hidden, which shows the hold did not also run the confirm key's
        // single-press action.
        assertFalse(repository.getUiState().playbackOverlayState.visible);
    }
}
