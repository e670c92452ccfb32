/*
 * Starts MainActivity against a loopback HttpServer that acts as both the Xtream API and the media
 * host. player_api.php returns one category and two live streams pointing at /one.wav and
 * /two.wav. Paths ending in .wav get silence(), .vtt gets a one-cue subtitle, and everything else
 * gets 404. Every request path is recorded, so tests can count fetches, and await() drives the
 * looper until playing() shows the expected stream. The restart tests rebuild the activity with
 * start() and rely on saved picks surviving within a test, while the teardown clears TestDatabase
 * so nothing carries into the next test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import androidx.test.platform.app.InstrumentationRegistry;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import xyz.nb9.xptv.MainActivity;

/**
 * Playing channels from MainActivity: the full-screen player requests the picked channel's stream from the server on
 * 127.0.0.1 (one second of silent WAV, so Media3 gets ready here), keys switch it, and the overlay's actions reach it.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayChannelTest {
    private HttpServer server;
    private String base;
    /**
     * The server's handler threads append while the test thread counts, so the list must allow
     * concurrent reads and writes.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Kept so a test can take the activity through pause, stop and destroy before building a new
     * one.
     */
    private ActivityController<MainActivity> built;
    private MainActivity activity;
    private ChannelRepository repository;
    private LivePlaybackController controller;
    private PlaybackLayout layer;

    @Before
    public void setUp() throws IOException {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);   // a TV's window is not in touch mode
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // base is built from the bound port before the handler is registered, because the stream
        // list the handler returns embeds it.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(path);
            // The path excludes the query, so /archive.wav?start=… is answered with silence as
            // well. /gone.ts matches no branch and gets 404.
            byte[] bytes = path.endsWith(".wav") ? silence() : path.endsWith(".vtt")
                    ? "WEBVTT\n\n00:00.000 --> 00:01.000\nHello\n".getBytes(StandardCharsets.UTF_8) : path.equals("/player_api.php")
                    ? (exchange.getRequestURI().getQuery().contains("get_live_categories")
                    ? "[{\"category_id\":\"1\",\"category_name\":\"News\"}]"
                    : "[{\"stream_id\":1,\"name\":\"One\",\"category_id\":\"1\",\"direct_source\":\"" + base + "/one.wav\"},"
                    + "{\"stream_id\":2,\"name\":\"Two\",\"category_id\":\"1\",\"direct_source\":\"" + base + "/two.wav\"}]")
                    .getBytes(StandardCharsets.UTF_8) : null;
            // A length of -1 tells HttpServer there is no body, which is used for the 404 case.
            exchange.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes == null ? new byte[0] : bytes);
            }
        });
        server.start();
        start();
    }

    /**
     * Kept apart from setUp so the restart tests can build a fresh activity against the same
     * server and stored data, and refresh the cached repository, controller and layer.
     */
    private void start() {
        built = Robolectric.buildActivity(MainActivity.class).setup();
        activity = built.get();
        repository = activity.stateHolder;
        controller = activity.activeController;
        layer = controller.screen.getPlayerLayer();
    }

    @After
    public void stopServerAndEmptyTheDatabase() throws Exception {
        server.stop(0);
        TestDatabase.clear();
    }

    /**
     * Builds a 44-byte WAV header followed by 32000 zero bytes; a new ByteBuffer is zero-filled,
     * so the samples are silence. WAV fields are little-endian. The RIFF size is the file length
     * minus 8, so 36 + 32000. Mono 16-bit samples at 16000 Hz give 16000 × 1 × 2 = 32000 bytes per
     * second, which is the byte rate and exactly one second of data.
     */
    static byte[] silence() {
        ByteBuffer wav = ByteBuffer.allocate(44 + 32000).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + 32000).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(16000).putInt(32000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(32000);
        return wav.array();
    }

    /**
     * Imports an Xtream Codes source whose server is the loopback base, so the two channels come
     * from player_api.php. The idle applies the result on the main thread.
     */
    private void importXtream() {
        new SourceImport(repository).importSource(new PlaylistSource("x", "Xtream", "", null, null, EpgType.XMLTV, null, true,
                true, "", "", "", PlayerBackend.EXOPLAYER, SourceKind.XTREAM_CODES, new XtreamSourceConfig(base, "me", "pw")));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each key gets a down and an up with the same time and zero repeats, so it counts as a short
     * press; openOverlay makes its long press separately.
     */
    private void press(int... keyCodes) {
        for (int keyCode : keyCodes) {
            long now = SystemClock.uptimeMillis();
            activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0));
            activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0));
        }
    }

    /** Runs the main looper (and the clock the player's thread reads) until the condition holds, for at most 5 s. */
    private void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }

    private int count(String path) {
        return Collections.frequency(requests, path);
    }

    /** The stream of the slot on screen, once the player has switched to it. */
    private String playing() {
        // Returns null while the slot is still preparing or has no engine. The equals checks in
        // await() therefore hold only once the player has really switched.
        PlayerSlot slot = layer.activeSlot;
        return slot.state != SlotState.ACTIVE || slot.engine == null ? null : slot.channel.streamUrl;
    }

    @Test
    public void aChannelPickedInTheMenuPlaysFullScreenAndKeysSwitchIt() throws Exception {
        importXtream();
        // The menu needs 400 ms of looper time before its channel list can be clicked.
        press(KeyEvent.KEYCODE_MENU);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // The count is taken first, so the wait below needs a fresh request for Two, not an
        // earlier one.
        int before = count("/two.wav");
        // Child 1 is the second channel, Two.
        controller.screen.getMenuOverlay().channelList.getChildAt(1).performClick();
        await(() -> count("/two.wav") > before && (base + "/two.wav").equals(playing()));
        // Tracks and media info come from the playing player.
        assertEquals(1, layer.getAudioTrackState().tracks.size());
        MediaInfoData info = (MediaInfoData) controller.screen.getPlaybackOverlay().getPlaybackMediaInfoProvider().invoke();
        // Media3 reports raw PCM from a WAV as audio/raw.
        assertEquals("audio/raw", info.audioFormat.mimeType);

        int one = count("/one.wav");
        // With two channels, down from Two lands on One.
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        await(() -> count("/one.wav") > one && (base + "/one.wav").equals(playing()));

        // Media3 keeps progressive streams in its cache, so going back to Two is not asked of the server again.
        press(KeyEvent.KEYCODE_2);
        // No request count here, only the switch, since the stream may be served from the player's
        // cache.
        await(() -> (base + "/two.wav").equals(playing()));
    }

    /** Moves down the settings to the row with this id and presses enter on it. */
    private void choose(String id) {
        SettingsPane settings = controller.screen.getSettingsView();
        // The id is checked before each move, so a row that is already selected costs no press. At
        // most 8 moves are made.
        for (int i = 0; i < 8 && !((SettingsItem) settings.sections.get(settings.state.sectionIndex)).id.equals(id); i++) {
            press(KeyEvent.KEYCODE_DPAD_DOWN);
        }
        press(KeyEvent.KEYCODE_ENTER);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theDecoderAndRtspTransportPickedInTheSettingsReachThePlayer() throws Exception {
        importXtream();
        // Plays the first channel straight through the repository, bypassing the menu.
        repository.playChannel((PlaylistChannel) repository.getUiState().channels.get(0));
        await(() -> (base + "/one.wav").equals(playing()));
        // Until a decoder is picked, the slot prepares its engine in AUTO mode.
        assertSame(ChannelSearchState.AUTO, layer.activeSlot.engineDecoderMode);
        press(KeyEvent.KEYCODE_MENU);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // Each round makes one move: back until the menu is on the rail, then down until its tab
        // is Settings, then right to open it. The loop ends once the UI state shows Settings open,
        // after at most 10 rounds.
        for (int i = 0; i < 10 && !repository.getUiState().isSettingsOpen; i++) {   // back to the rail, down to Settings
            FocusRequest menu = controller.menuModel;
            press(menu.mode != PanelMode.RAIL ? KeyEvent.KEYCODE_BACK : menu.tab != PanelTab.SETTINGS ? KeyEvent.KEYCODE_DPAD_DOWN : KeyEvent.KEYCODE_DPAD_RIGHT);
            shadowOf(Looper.getMainLooper()).idle();
        }
        press(KeyEvent.KEYCODE_DPAD_DOWN);   // the playback section
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        // The decoder row opens its choices and software is picked; back returns to the playback
        // rows for the RTSP transport.
        choose("playback.decoder");
        choose("playback.decoder.software");
        press(KeyEvent.KEYCODE_BACK);
        choose("playback.rtsp.transport");
        choose("playback.rtsp.transport.tcp");
        // The setting is kept as AutoMode in the UI state, while the slot reports it as
        // ChannelSearchState.
        assertSame(AutoMode.SOFTWARE, repository.getUiState().playbackDecoderMode);
        // The playing channel is prepared again with the software decoder, and so is the next one.
        await(() -> (base + "/one.wav").equals(playing()) && layer.activeSlot.engineDecoderMode == ChannelSearchState.SOFTWARE);
        repository.playChannel((PlaylistChannel) repository.getUiState().channels.get(1));
        await(() -> (base + "/two.wav").equals(playing()));
        assertSame(ChannelSearchState.SOFTWARE, layer.activeSlot.engineDecoderMode);
        // The transport setting is carried on the slot even for an HTTP stream.
        assertSame(Protocol.TCP, layer.activeSlot.transport);
    }

    /** A channel of source "src" on the given lines, each with a catch-up template, and a guide of one past and one airing programme. */
    private PlaylistChannel channel(String id, String... urls) {
        // Catch-up URLs fill {start} with epoch seconds and point at /archive.wav, which the
        // server answers with silence.
        CatchupSource catchup = new CatchupSource(base + "/archive.wav?start={start}", null, 7, CatchupTemplateType.EPOCH_SECONDS, null);
        ArrayList lines = new ArrayList();
        for (int i = 0; i < urls.length; i++) {
            lines.add(new PlaylistVariant(urls[i], "Line " + (i + 1), null, null, null, null, null, null, null, null, catchup, 1020));
        }
        // The times are relative to now, so "Earlier" is always past and "Now" is always airing
        // whenever the test runs.
        ZonedDateTime now = ZonedDateTime.now();
        List guide = Arrays.asList(new GuideProgramme("Earlier", now.minusHours(2), now.minusHours(1)),
                new GuideProgramme("Now", now.minusHours(1), now.plusHours(1)));
        return new PlaylistChannel(id, id, id, urls[0], "News", null, null, null, null, guide, "src", "Source", null, null, 0,
                lines, null, false, null);
    }

    private void play(PlaylistChannel... channels) {
        // Replaces the channels of source "src" with these, then plays the first of them.
        repository.replaceChannels("src", new ArrayList(Arrays.asList(channels)), true);
        repository.playChannel(channels[0]);
    }

    /** A long OK opens the guide over the overlay. */
    private PlaybackOverlayView openOverlay() {
        // The down event is held for 800 ms of looper time before the up, which makes it a long
        // press.
        long now = SystemClock.uptimeMillis();
        activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER, 0));
        shadowOf(Looper.getMainLooper()).idle();
        return controller.screen.getPlaybackOverlay();
    }

    @Test
    public void theOverlaysLinesAspectGuideAndRetryReachThePlayer() throws Exception {
        importXtream();   // a source is configured, so the failure view offers no add-source row
        // The second channel's only line, /gone.ts, gets 404, so playing it shows the failure
        // view.
        play(channel("news", base + "/one.wav", base + "/two.wav"), channel("gone", base + "/gone.ts"));
        await(() -> (base + "/one.wav").equals(playing()));
        PlaybackOverlayView overlay = openOverlay();

        overlay.sourcesButton.performClick();
        overlay.choicePopup.rows.getChildAt(1).performClick();
        await(() -> count("/two.wav") == 1 && (base + "/two.wav").equals(playing()));

        // The aspect button moves the scale mode away from FIT. The UI state, the layer and the
        // active slot must then hold the same instance.
        overlay.aspectButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(FitMode.FIT, layer.scaleMode);
        assertSame(repository.getUiState().playbackVideoScaleMode, layer.scaleMode);
        assertSame(layer.scaleMode, layer.activeSlot.fitMode);

        // Right selects the airing programme, where enter does nothing. Left goes back to the past
        // one, where enter starts catch-up at its start time.
        press(KeyEvent.KEYCODE_DPAD_RIGHT);   // the guide's airing programme: no catch-up
        press(KeyEvent.KEYCODE_ENTER);
        press(KeyEvent.KEYCODE_DPAD_LEFT);
        press(KeyEvent.KEYCODE_ENTER);
        await(() -> count("/archive.wav") == 1 && playing() != null && playing().startsWith(base + "/archive.wav?start="));

        repository.playChannel(repository.findChannel("gone"));
        // The 404 for /gone.ts makes the poster controller show the failure view.
        await(() -> layer.posterController.failureShown);
        // Back hides the overlay; OK reaches the failure view's Retry, and OK again presses it: the layer is
        // asked for the channel at once, with the ui state as it was.
        press(KeyEvent.KEYCODE_BACK);
        // Taken before the retry, so the retry must cause a new request for the stream.
        int failed = count("/gone.ts");
        LiveTvUiState failure = repository.getUiState();
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(layer.posterController.retryButton.isFocused());
        assertFalse(layer.posterController.addSourceButton.isShown());
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // The same UI state object means the retry did not go through a state update; the layer
        // was asked for the channel directly.
        assertSame(failure, repository.getUiState());
        assertEquals("gone", layer.activeSlot.channel.id);
        await(() -> count("/gone.ts") > failed);
    }

    @Test
    public void theOverlaysAspectAndLinesAreReachedByRemoteKeys() throws Exception {
        // No source is imported here; the channels are supplied directly to the repository.
        play(channel("news", base + "/one.wav", base + "/two.wav"));
        await(() -> (base + "/one.wav").equals(playing()));
        PlaybackOverlayView overlay = openOverlay();   // down goes to the action row, on Favourite
        // From Favourite, two moves right pass Hide and reach the aspect button.
        press(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertTrue(overlay.aspectButton.isSelected());
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(FitMode.FIT, layer.scaleMode);
        // Left past Hide and Favourite to Lines (audio and subtitles, with one track or none, are skipped), down to Line 2.
        press(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_ENTER,
                KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_ENTER);
        await(() -> count("/two.wav") == 1 && (base + "/two.wav").equals(playing()));
        // Picking a line also closes the popup.
        assertFalse(overlay.getChoicePopupVisible());
    }

    /** The line picked in the overlay is saved when the app goes to the background and played again after a restart. */
    @Test
    public void thePickedLineIsBackAfterARestart() throws Exception {
        play(channel("news", base + "/one.wav", base + "/two.wav"));
        await(() -> (base + "/one.wav").equals(playing()));
        PlaybackOverlayView overlay = openOverlay();
        overlay.sourcesButton.performClick();
        overlay.choicePopup.rows.getChildAt(1).performClick();
        await(() -> (base + "/two.wav").equals(playing()));
        // Takes the activity through background and destruction, which is when the picked line is
        // saved.
        built.pause().stop().destroy();

        start();
        // The new repository is given the same channel again; the saved line must be applied to it
        // without any new pick.
        repository.replaceChannels("src", new ArrayList(List.of(channel("news", base + "/one.wav", base + "/two.wav"))), true);
        await(() -> (base + "/two.wav").equals(playing()));
        assertEquals(1, repository.getUiState().selectedChannel.getSelectedVariantIndex());
    }

    /** A channel whose line has a side-loaded English subtitle. */
    private PlaylistChannel subtitled() {
        // The subtitle URL ends in .vtt, so the server answers it with its one-cue file.
        List subtitles = List.of(new SubtitleTrack(base + "/sub.vtt", "English", "en", "text/vtt", false, false));
        return new PlaylistChannel("news", "news", "news", base + "/one.wav", "News", null, null, null, null, new ArrayList(), "src",
                "Source", null, null, 0, List.of(new PlaylistVariant(base + "/one.wav", "Line 1", null, subtitles, null, null, null,
                null, null, null, null, 4)), null, false, null);
    }

    /** The overlay's subtitle picker (auto, off, English) keeps the pick for the line; the player gets it again after a restart. */
    @Test
    public void thePickedSubtitleIsBackAfterARestart() throws Exception {
        play(subtitled());
        // Waits for the subtitle tracks to load, because the overlay's picker lists them.
        await(() -> (base + "/one.wav").equals(playing()) && !layer.activeSlot.subtitleState.tracks.isEmpty());
        PlaybackOverlayView overlay = openOverlay();
        overlay.subtitlesButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The rows are auto, off and English, so row 2 picks English.
        overlay.choicePopup.rows.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        built.pause().stop().destroy();

        start();
        repository.replaceChannels("src", new ArrayList(List.of(subtitled())), true);
        // The restored selection's track id ends with the subtitle URL, which shows the pick was
        // saved for this line.
        await(() -> layer.subtitleSelection != null && layer.subtitleSelection.trackId.endsWith("/sub.vtt"));
    }

    @Test
    public void aVlcLineReachesTheLibVlcStandIn() throws Exception {
        // An rtmp line is played through the VLC engine instead of Media3.
        play(channel("rtmp", "rtmp://127.0.0.1/live/one"));
        await(() -> layer.primarySlot != null && layer.primarySlot.engine instanceof VlcPlayerWrapper);
        org.videolan.libvlc.MediaPlayer vlc = ((VlcPlayerWrapper) layer.primarySlot.engine).mediaPlayer;
        // Gives the VLC player 500 ms of looper time to start before its media and playing state
        // are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("rtmp://127.0.0.1/live/one", ((org.videolan.libvlc.Media) vlc.getMedia()).getUri().toString());
        assertTrue(vlc.isPlaying());
    }

    @Test
    public void withAdjacentPreloadTheOtherChannelIsPreparedInAPreloadSlot() throws Exception {
        importXtream();
        // With adjacent preload, playing Two also prepares One in a second slot. One must be
        // fetched exactly once, and its slot must be in the PRELOAD state with an engine.
        repository.setChannelPreloadMode(ChannelNavMode.ADJACENT);
        repository.playChannel((PlaylistChannel) repository.getUiState().channels.get(1));
        await(() -> (base + "/two.wav").equals(playing()) && count("/one.wav") == 1);
        PlayerSlot preload = layer.slots.stream().filter(slot -> slot.state == SlotState.PRELOAD).findFirst().get();
        assertEquals(base + "/one.wav", preload.channel.streamUrl);
        assertFalse(preload.engine == null);
    }
}
