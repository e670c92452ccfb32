/*
 * Drives the whole MainActivity under Robolectric through key events on the settings pane to check
 * how sources are added, edited, refreshed, scanned and deleted, and what comes back when a new
 * activity starts. A loopback HttpServer, built by startXtream or by the test itself, serves the
 * lists; its handler threads record API queries, player paths and guide user agents in shared
 * lists that the tests poll. The helpers chain together: openSources shows the source section,
 * select walks focus with DPAD keys, enter presses OK and types text, and until turns the main
 * looper while background work finishes. The teardown stops the server and empties TestDatabase so
 * that one test's saved sources never reach the next test's start.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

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
 * From the started app: refreshing a source in the settings fetches its playlist again from a
 * server on 127.0.0.1 (its lines give no channels here: M3uParser's hidden strings leave every
 * text read as XMLTV); the menu key on a source row opens its menu, whose delete asks first and
 * lasts across starts; the source forms, typed in through the settings, add sources that come back
 * at the next start, and an edited source keeps the auto refresh its form was switched to; the
 * menu's "Scan channels" shows its steps on the source row.
 */
@RunWith(RobolectricTestRunner.class)
public class SourceManagementTest {
    @Before
    public void leaveTouchMode() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);   // a TV's window is not in touch mode
    }

    /**
     * Each test creates its own server, and some tests never do, so this can stay null and the
     * teardown checks for that.
     */
    private HttpServer server;
    /**
     * Counts only the requests that startXtream treats as player fetches, meaning those that carry
     * Icy-metadata.
     */
    private final AtomicInteger playerRequests = new AtomicInteger();
    /**
     * Holds the path and query of each player request, such as /sports.ts?u=b; copy-on-write lists
     * let server threads add entries while the test thread reads.
     */
    private final List playerPaths = new CopyOnWriteArrayList();
    /**
     * Holds the query of every non-player request, with the text null for requests that have no
     * query.
     */
    private final List apiQueries = new CopyOnWriteArrayList();
    /**
     * Holds the User-Agent of each /epg.xml request, for the guide check in the M3U form test.
     */
    private final List guideAgents = new CopyOnWriteArrayList();

    @After
    public void stopServerAndEmptyTheDatabase() throws Exception {
        // Null when the test never started a server.
        if (server != null) {
            server.stop(0);
        }
        // Emptied after every test so that saved sources and channels do not reappear at the next
        // test's start.
        TestDatabase.clear();
    }

    @Test
    public void refreshFromTheSettingsFetchesTheSourceAgainAndReportsAFailure() throws Exception {
        // Counts requests so the handler can answer 200 to the first and 404 to every later one.
        AtomicInteger requests = new AtomicInteger();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/list.m3u", exchange -> {
            byte[] body = "News,http://127.0.0.1/news.ts\nSports,http://127.0.0.1/sports.ts\n".getBytes(StandardCharsets.UTF_8);
            // The body is written even with a 404, so the failure comes from the status code and
            // not from a missing body.
            exchange.sendResponseHeaders(requests.incrementAndGet() == 1 ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // setup takes the activity through create, start and resume, and the idle then runs what
        // start-up posted to the main looper.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ChannelRepository repository = activity.stateHolder;
        // The source is put straight into the repository rather than through the form, so only the
        // refresh path is exercised.
        repository.upsertSource(null, new PlaylistSource("m3u", "My list",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/list.m3u", null, null, EpgType.XMLTV, null, true, true,
                "", "", "", PlayerBackend.EXOPLAYER, SourceKind.REMOTE_URL, null));

        // Sends the refresh as if it had been chosen on the settings row of the source with id
        // m3u.
        activity.activeController.screen.getSettingsView().onActionRequested.invoke(new RefreshSource("m3u"));
        // The first refresh's message shows before the second refresh, whose message is then the latest.
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            // Waits for up to 200 rounds of 50 ms, about ten seconds, turning the main looper each
            // round so the toast posted by the background refresh appears.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Exactly one request reached the server: the first refresh fetched once and did not
        // retry.
        assertEquals(1, requests.get());

        // A second refresh that the server refuses is reported, not thrown.
        activity.activeController.screen.getSettingsView().onActionRequested.invoke(new RefreshSource("m3u"));
        // Waits for a toast that names the status code, since the first refresh's message does not
        // contain 404.
        for (int i = 0; i < 200 && (ShadowToast.getTextOfLatestToast() == null || !ShadowToast.getTextOfLatestToast().contains("404")); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The refused refresh reaches the user as a toast naming HTTP 404, and no exception
        // reached the test.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("HTTP 404"));
    }

    /**
     * Of two sources typed in through the Xtream form (users a and b), a deleted through its menu
     * (which asks first) stays deleted: the next start lists b alone and asks the server for b's
     * list only; b deleted too, the start after that has no sources.
     */
    @Test
    public void deleteFromTheSourceMenuRemovesTheSourceAlsoAfterARestart() throws Exception {
        // With null latches, both streams answer at once.
        String base = startXtream(null, null);
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        // Users a and b give two sources on one server; addXtream waits each time until the listed
        // channels end in that user's name.
        addXtream(first.get(), base, "a");
        addXtream(first.get(), base, "b");
        // Index 0 holds a's source, because it was added first.
        delete(first.get(), (PlaylistSource) first.get().stateHolder.getUiState().sources.get(0));
        // Destroying the activity stands for quitting the app, so the next buildActivity is the
        // next start.
        first.pause().stop().destroy();
        // Cleared so that only the next start's queries decide which sources were imported.
        apiQueries.clear();

        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
        ChannelRepository repository = second.get().stateHolder;
        // Waits until the new start has asked for b's list and its loading has ended.
        until(() -> apiQueries.toString().contains("username=b") && !repository.getUiState().isLoading);
        assertEquals(1, repository.getUiState().sources.size());
        PlaylistSource b = (PlaylistSource) repository.getUiState().sources.get(0);
        assertEquals("b", b.xtreamConfig.username);
        // If a's list was requested, the failure message prints every query that was seen.
        assertFalse(apiQueries.toString(), apiQueries.toString().contains("username=a"));
        delete(second.get(), b);
        second.pause().stop().destroy();

        MainActivity third = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no sources left there is no request to wait for, so a fixed half second and one
        // idle let the start finish loading.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(third.stateHolder.getUiState().sources.isEmpty());
        // The channels of the deleted sources are gone as well as the sources themselves.
        assertTrue(third.stateHolder.getChannelsBySource().isEmpty());
    }

    /**
     * Auto refresh switched in the form of an M3U source typed in through the settings is the
     * source's, and its form's, at the next start: off, then on again.
     */
    @Test
    public void autoRefreshSwitchedInTheEditFormIsKeptAcrossARestart() throws Exception {
        // list.m3u answers #EXTM3U with no entries, so the source is added without any channels.
        String base = startXtream(null, null);
        ActivityController<MainActivity> started = Robolectric.buildActivity(MainActivity.class).setup();
        SettingsPane form = openSources(started.get());
        // Opens the M3U form and fills in only the URL before saving.
        enter(started.get(), form, "source.add.m3u", null);
        enter(started.get(), form, "form.m3u", base + "/list.m3u");
        enter(started.get(), form, "form.save", null);
        ChannelRepository added = started.get().stateHolder;
        until(() -> !added.getUiState().sources.isEmpty() && !added.getUiState().isLoading);
        // The first press on form.refresh turns auto refresh off from the form's starting state,
        // and the second turns it back on; each value is checked after a restart.
        for (boolean chosen : new boolean[]{false, true}) {
            SettingsPane settings = edit(started.get());
            enter(started.get(), settings, "form.refresh", null);
            enter(started.get(), settings, "form.save", null);
            // Copied into an effectively final local so the lambda can use it, since started is
            // reassigned further down.
            ChannelRepository before = started.get().stateHolder;
            // Waits for the new value to be in the state before destroying the activity, so the
            // restart reads the saved value.
            until(() -> ((PlaylistSource) before.getUiState().sources.get(0)).autoRefresh == chosen && !before.getUiState().isLoading);
            started.pause().stop().destroy();

            // The loop's next round edits the source in this new activity.
            started = Robolectric.buildActivity(MainActivity.class).setup();
            ChannelRepository after = started.get().stateHolder;
            until(() -> !after.getUiState().sources.isEmpty() && !after.getUiState().isLoading);
            // Reading the switch from the reopened form shows that the saved value reached both
            // the source and its form.
            assertEquals(chosen, row(edit(started.get()), "form.refresh").checked);
        }
    }

    /** The source's row, the menu key, delete, which asks first, and the confirmation. */
    private static void delete(MainActivity activity, PlaylistSource source) {
        // Opens the section first, since focus could be anywhere when delete is called.
        SettingsPane settings = openSources(activity);
        select(activity, settings, "source." + source.id);
        // The menu key on the focused source row opens that source's menu.
        press(activity, KeyEvent.KEYCODE_MENU);
        enter(activity, settings, "source_menu.delete", null);
        // The source is still present after the first delete, because that press only asks for
        // confirmation.
        assertTrue(activity.stateHolder.getUiState().sources.contains(source));
        enter(activity, settings, "source_menu.confirm_delete", null);
        // The source leaves the UI state as soon as the delete is confirmed; the tests check the
        // restart separately.
        assertFalse(activity.stateHolder.getUiState().sources.contains(source));
    }

    /** The first source's form, opened from its menu. */
    private static SettingsPane edit(MainActivity activity) {
        SettingsPane settings = openSources(activity);
        // Uses the first source, which is the only one in the test that calls this.
        select(activity, settings, "source." + ((PlaylistSource) activity.stateHolder.getUiState().sources.get(0)).id);
        press(activity, KeyEvent.KEYCODE_MENU);
        enter(activity, settings, "source_menu.edit", null);
        return settings;
    }

    /**
     * Typed through the Xtream form on a new start, the source's two channels are listed; after the
     * second is played and the activity is destroyed, the next start lists the source again with its
     * channel count and its channels, and plays that channel again. The status line reads "No source
     * added" once the consent question is answered, "No channel selected" after the import, and
     * nothing while a channel plays.
     */
    @Test
    public void anXtreamSourceAndItsLastChannelAreBackAfterARestart() throws Exception {
        String base = startXtream(null, null);
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        // Declining the diagnostics question closes the dialog that the first start shows, before
        // the status line is read.
        first.get().diagnosticsConsentDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No source added", status(first.get()));
        addXtream(first.get(), base);
        // Presses back up to five times until settings close, since the form can leave several
        // panes open.
        for (int i = 0; i < 5 && first.get().stateHolder.getUiState().isSettingsOpen; i++) {
            press(first.get(), KeyEvent.KEYCODE_BACK);
        }
        until(() -> !first.get().stateHolder.getUiState().isLoading);
        assertEquals("No channel selected", status(first.get()));
        // The digit key 2 tunes channel 2, which is Sports.
        press(first.get(), KeyEvent.KEYCODE_2);
        assertEquals("2", first.get().stateHolder.getUiState().selectedChannel.id);
        // Null because the status line is hidden while a channel plays.
        assertEquals(null, status(first.get()));
        first.pause().stop().destroy();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ChannelRepository repository = activity.stateHolder;
        // A restored selection shows that the start has finished reloading the source.
        until(() -> repository.getUiState().selectedChannel != null);

        assertEquals("2", repository.getUiState().selectedChannel.id);
        assertEquals(null, status(activity));
        assertEquals("Sports", repository.getUiState().selectedChannel.name);
        assertEquals(2, repository.getUiState().channels.size());
        SettingsPane settings = openSources(activity);
        PlaylistSource source = (PlaylistSource) repository.getUiState().sources.get(0);
        // The row's detail begins with the source's channel count.
        assertTrue(row(settings, "source." + source.id).detail.startsWith("2 channels"));
    }

    /**
     * With two Xtream sources (users a and b, the same stream ids), the second one selected and its
     * Sports played, the next start re-imports both and keeps b selected, and plays b's Sports again.
     */
    @Test
    public void theSavedSourceStaysSelectedWhenTwoSourcesComeBack() throws Exception {
        String base = startXtream(null, null);
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        addXtream(first.get(), base, "a");
        addXtream(first.get(), base, "b");
        for (int i = 0; i < 5 && first.get().stateHolder.getUiState().isSettingsOpen; i++) {
            press(first.get(), KeyEvent.KEYCODE_BACK);
        }
        // b's channels were the last ones listed, so the digit 2 plays b's Sports and b becomes
        // the selected source.
        press(first.get(), KeyEvent.KEYCODE_2);
        String b = first.get().stateHolder.getUiState().selectedSourceId;
        first.pause().stop().destroy();
        // Cleared so that only player requests from the next start are checked.
        playerPaths.clear();

        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        ChannelRepository repository = second.stateHolder;
        // Waits until both sources are re-imported and a stream has been handed to the player.
        until(() -> repository.getChannelsBySource().size() == 2 && second.activeController.handedKey != null);

        assertEquals(b, repository.getUiState().selectedSourceId);
        assertEquals(b, second.activeController.handedKey.sourceId);
        // Both sources use stream ids 1 and 2, so only the ?u=b suffix tells b's Sports apart from
        // a's.
        assertEquals(base + "/sports.ts?u=b", second.activeController.handedKey.streamUrl);
        assertEquals(base + "/sports.ts?u=b", ((PlaylistChannel) repository.getUiState().channels.get(1)).streamUrl);
        // a's Sports was never fetched, so the start went straight to b's channel.
        assertFalse(playerPaths.contains("/sports.ts?u=a"));
    }

    /**
     * After a source's menu was used, the M3U form adds a second source, with auto refresh off as
     * it was switched, whose guide is asked for with the user agent typed in; the M3U form saved with no URL and the Xtream form with no server show why
     * instead of ending the app, and keep no source, also after a restart.
     */
    @Test
    public void theM3uFormAddsASourceBesideTheOneWhoseMenuWasUsed() throws Exception {
        String base = startXtream(null, null);
        ActivityController<MainActivity> started = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = started.get();
        ChannelRepository repository = activity.stateHolder;
        // Put straight into the repository so there is a source row whose menu can be opened.
        repository.upsertSource(null, new PlaylistSource("m3u", "My list", base + "/list.m3u", null, null, EpgType.XMLTV,
                null, true, true, "", "", "", PlayerBackend.EXOPLAYER, SourceKind.REMOTE_URL, null));
        SettingsPane settings = openSources(activity);
        select(activity, settings, "source.m3u");
        press(activity, KeyEvent.KEYCODE_MENU);
        // The menu key on that row makes it the settings' selected source.
        assertEquals("m3u", repository.getUiState().settingsSelectedSourceId);
        // Back closes the menu and leaves focus in the section, where the add row can be reached.
        press(activity, KeyEvent.KEYCODE_BACK);

        enter(activity, settings, "source.add.m3u", null);
        enter(activity, settings, "form.m3u", base + "/list.m3u");
        enter(activity, settings, "form.name", "Second");
        // Pressing the refresh switch once turns auto refresh off.
        enter(activity, settings, "form.refresh", null);
        enter(activity, settings, "form.epg", base + "/epg.xml");
        enter(activity, settings, "form.user.agent", "XptvTest/1");
        enter(activity, settings, "form.save", null);
        until(() -> repository.getUiState().sources.size() == 2 && !repository.getUiState().isLoading);
        // The guide is requested with the typed user agent, which startXtream records for
        // /epg.xml.
        until(() -> guideAgents.contains("XptvTest/1"));

        // The first source keeps its place and the new one is appended after it.
        assertEquals("My list", ((PlaylistSource) repository.getUiState().sources.get(0)).name);
        PlaylistSource added = (PlaylistSource) repository.getUiState().sources.get(1);
        assertEquals("Second", added.name);
        assertFalse(added.autoRefresh);

        // openSources returns the same pane, so the earlier settings variable still refers to it.
        openSources(activity);
        enter(activity, settings, "source.add.m3u", null);
        // Saving an empty M3U form fails on the URL; the toast carries the error text, which
        // starts with no protocol.
        enter(activity, settings, "form.save", null);
        until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("no protocol"));
        openSources(activity);
        enter(activity, settings, "source.add.xtream", null);
        enter(activity, settings, "form.save", null);
        // An empty Xtream form reports the missing server instead.
        until(() -> "Xtream server URL is required.".equals(ShadowToast.getTextOfLatestToast()));
        // Neither failed save added a source.
        assertEquals(2, repository.getUiState().sources.size());
        started.pause().stop().destroy();

        ChannelRepository restarted = Robolectric.buildActivity(MainActivity.class).setup().get().stateHolder;
        until(() -> !restarted.getUiState().sources.isEmpty() && !restarted.getUiState().isLoading);
        // After the restart, the two saved sources come back and nothing from the failed saves.
        assertEquals(2, restarted.getUiState().sources.size());
    }

    /**
     * "Scan channels" in a source's menu runs the capability scan: its row shows the progress and
     * the counts while the lines are probed (the scan saves a step once two seconds have passed:
     * News answers after them, Sports after that), and the scan ends ready with both lines failed
     * (their bytes are no media); the row then shows the channel count again.
     */
    @Test
    public void scanChannelsShowsItsProgressOnTheSourceRow() throws Exception {
        // Each latch holds its stream's answer until the test counts it down, so the scan's steps
        // can be seen one at a time.
        CountDownLatch news = new CountDownLatch(1);
        CountDownLatch sports = new CountDownLatch(1);
        String base = startXtream(news, sports);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ChannelRepository repository = activity.stateHolder;
        addXtream(activity, base);
        String id = ((PlaylistSource) repository.getUiState().sources.get(0)).id;
        // Collects the detail and value of this source's row, written as detail | value, for every
        // state the repository publishes.
        List shown = new CopyOnWriteArrayList();
        // Rebuilds the source list from each new state the way the settings pane would, keeps only
        // this source's row, and returns null as the observer function's result.
        repository.addObserver(state -> {
            for (Object item : AppUtils.buildSourceList(activity, (LiveTvUiState) state)) {
                SettingsItem row = (SettingsItem) item;
                if (row.id.equals("source." + id)) {
                    shown.add(row.detail + " | " + row.value);
                }
            }
            return null;
        });
        SettingsPane settings = openSources(activity);
        select(activity, settings, "source." + id);
        press(activity, KeyEvent.KEYCODE_MENU);
        enter(activity, settings, "source_menu.scan", null);
        // Both streams have been requested and are held by their latches, so no line has finished
        // yet.
        until(() -> playerRequests.get() == 2);
        // The first recorded step counts nothing yet: 0 of 2 done.
        assertTrue(shown.toString(), shown.contains("0 playable, 0 failed | Scanning channels 0/2"));
        // Sleeps past the two seconds after which the scan saves a step, so News's result is saved
        // as a step of its own.
        Thread.sleep(2100);
        news.countDown();
        // News failed, because its bytes are no media format.
        until(() -> shown.contains("0 playable, 1 failed | Scanning channels 1/2"));
        sports.countDown();
        // Once Sports answers too, the scan ends in READY.
        until(() -> state(repository, id).capabilityScanState == ScanStatus.READY);

        assertEquals(2, state(repository, id).capabilityScannedChannelCount);
        assertEquals(2, state(repository, id).capabilityFailedChannelCount);
        // The last row shown has the channel count again in place of the scan progress.
        assertTrue(shown.get(shown.size() - 1).toString().startsWith("2 channels"));
    }

    /**
     * Reads the saved scan state for one source from the UI state's map keyed by source id.
     */
    private static PersistedSourceRuntimeState state(ChannelRepository repository, String id) {
        return (PersistedSourceRuntimeState) repository.getUiState().sourceRuntimeStateById.get(id);
    }

    /**
     * An Xtream server with a News and a Sports channel. Their streams answer a player's request
     * with bytes of no media format, once that stream's latch (when given) is counted down; the
     * server counts those requests, and keeps the query of every other one. It serves
     * base/list.m3u too (a playlist of no channels).
     */
    private String startXtream(CountDownLatch news, CountDownLatch sports) throws IOException {
        // Each call replaces the server field, so the teardown stops the latest server.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // One context on / answers every path, and the handler sorts requests by header, path and
        // query.
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // The Icy-metadata request header marks a player's stream fetch, as opposed to an API,
            // playlist or guide call.
            boolean player = exchange.getRequestHeaders().containsKey("Icy-metadata");
            // Only player requests wait: /news.ts on news and any other stream path on sports, and
            // a null latch means no wait at all.
            CountDownLatch hold = !player ? null : path.equals("/news.ts") ? news : sports;
            if (player) {
                playerRequests.incrementAndGet();
                playerPaths.add(path + "?" + exchange.getRequestURI().getQuery());
            }
            try {
                if (hold != null) {
                    // Waits at most 20 seconds, so a request still gets an answer even if the test
                    // never counts down.
                    hold.await(20, TimeUnit.SECONDS);
                }
            } catch (InterruptedException e) {
                // Restores the interrupt flag and answers anyway.
                Thread.currentThread().interrupt();
            }
            // String.valueOf turns a missing query into the text null, so the contains and
            // replaceAll calls below never receive null.
            String query = String.valueOf(exchange.getRequestURI().getQuery());
            if (!player) {
                apiQueries.add(query);
            }
            if (path.equals("/epg.xml")) {
                guideAgents.add(exchange.getRequestHeaders().getFirst("User-Agent"));
            }
            // Pulls the username out of the query, so username=b&password=secret gives ?u=b; with
            // no username in the query, replaceAll leaves the query unchanged after ?u=.
            String user = "?u=" + query.replaceAll(".*username=(\\w+).*", "$1");
            // Players get no-media bytes, list.m3u gets a header with no entries, unknown paths
            // get nothing, and player_api.php gets either the categories or two streams whose
            // direct_source URLs carry the user.
            byte[] body = (player ? "no media" : path.equals("/list.m3u") ? "#EXTM3U\n" : !path.equals("/player_api.php") ? ""
                    : query.contains("get_live_categories")
                    ? "[{\"category_id\":\"1\",\"category_name\":\"TV\"}]"
                    : "[{\"stream_id\":1,\"name\":\"News\",\"category_id\":\"1\",\"direct_source\":\"" + base + "/news.ts" + user + "\"},"
                    + "{\"stream_id\":2,\"name\":\"Sports\",\"category_id\":\"1\",\"direct_source\":\"" + base + "/sports.ts" + user + "\"}]")
                    .getBytes(StandardCharsets.UTF_8);
            // An empty body becomes a 404 with length -1, meaning no body follows; /epg.xml, for
            // example, gets a 404 after its agent has been recorded.
            exchange.sendResponseHeaders(body.length == 0 ? 404 : 200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        // A cached pool gives every exchange its own thread, so a stream held on a latch does not
        // block API calls or the other stream.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return base;
    }

    /** Settings > Sources > add Xtream: server, username and password typed in, then saved and imported. */
    private static void addXtream(MainActivity activity, String base) {
        // Uses the username me, so the channel URLs end in ?u=me.
        addXtream(activity, base, "me");
    }

    private static void addXtream(MainActivity activity, String base, String user) {
        SettingsPane settings = openSources(activity);
        enter(activity, settings, "source.add.xtream", null);
        enter(activity, settings, "form.xtream.server", base);
        enter(activity, settings, "form.xtream.username", user);
        enter(activity, settings, "form.xtream.password", "secret");
        enter(activity, settings, "form.save", null);
        // Checking that the first URL ends with this user makes the wait, when a second source is
        // added, last until that source's channels are listed and not the earlier ones.
        until(() -> activity.stateHolder.getUiState().channels.size() == 2
                && ((PlaylistChannel) activity.stateHolder.getUiState().channels.get(0)).streamUrl.endsWith(user));
    }

    private static SettingsPane openSources(MainActivity activity) {
        SettingsPane settings = activity.activeController.screen.getSettingsView();
        // Chooses the source management section on the home pane, and the idle applies the change.
        settings.onActionRequested.onAction(new SelectHomeItem(SectionKind.SOURCE_MANAGEMENT));
        shadowOf(Looper.getMainLooper()).idle();
        settings.moveFocus(1);
        return settings;
    }

    /** Moves to the row with up and down, then presses enter; a text field that opens gets the text and enter. */
    private static void enter(MainActivity activity, SettingsPane settings, String id, String text) {
        select(activity, settings, id);
        press(activity, KeyEvent.KEYCODE_ENTER);
        if (text != null) {
            // A text row must have opened an edit target; otherwise the typed text would go
            // nowhere.
            assertNotNull(settings.editTarget);
            settings.inputField.setText(text);
            // A second enter confirms the typed text.
            press(activity, KeyEvent.KEYCODE_ENTER);
        }
    }

    private static void select(MainActivity activity, SettingsPane settings, String id) {
        // Looks up the row's index, and row throws if the id is not in the section.
        int target = settings.sections.indexOf(row(settings, id));
        // Presses at most 40 keys, down while focus is above the row and up while it is below, and
        // stops as soon as focus reaches the row.
        for (int i = 0; i < 40 && settings.state.sectionIndex != target; i++) {
            press(activity, settings.state.sectionIndex < target ? KeyEvent.KEYCODE_DPAD_DOWN : KeyEvent.KEYCODE_DPAD_UP);
        }
    }

    /** The screen's status line, null while hidden. */
    private static String status(MainActivity activity) {
        TextView line = activity.activeController.screen.statusView;
        return line.getVisibility() == View.VISIBLE ? line.getText().toString() : null;
    }

    private static void press(MainActivity activity, int keyCode) {
        // Sends down and up as a pair, like a press on a remote, then idles so that work posted by
        // the key runs.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void until(BooleanSupplier done) {
        // Up to 300 rounds of 50 ms real time plus 100 ms of looper time, about 15 seconds, so
        // background threads can finish and post their results back.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Fails if the condition is still false after the last round.
        assertTrue(done.getAsBoolean());
    }

    private static SettingsItem row(SettingsPane settings, String id) {
        for (Object item : settings.sections) {
            if (((SettingsItem) item).id.equals(id)) {
                return (SettingsItem) item;
            }
        }
        // Fails with the missing id instead of returning null.
        throw new AssertionError("no row " + id);
    }
}
