/*
 * Round-trips playback settings through the Room-backed repository: a row is written on a worker
 * thread, then ConfigLoader's suspend load runs to completion on the test thread and its result is
 * checked. Each test builds its own repository on the Robolectric application, and the @After hook
 * clears the database so no row carries over.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The saved playback state as ConfigLoader reads it back at start. */
@RunWith(RobolectricTestRunner.class)
public class ConfigLoaderTest {
    private static PlaybackState load(PlaybackStateRepository repository) throws InterruptedException {
        // runBlocking drives the suspend call to its end on the calling thread; the lambda passes
        // the coroutine's continuation to load, and the cast expects load to finish with a
        // PlaybackState.
        return (PlaybackState) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new ConfigLoader(repository).load(continuation));
    }

    /** Room refuses database work on the main thread, which is the test's thread here. */
    private static void save(PlaybackStateRepository repository, PlaybackStateEntity row) throws Exception {
        ExecutorService io = Executors.newSingleThreadExecutor();
        try {
            // get() blocks until the write has finished and rethrows any failure from it wrapped
            // in an ExecutionException, so the test never reads before the row exists.
            io.submit(() -> repository.getDao().savePlaybackState(row)).get();
        } finally {
            io.shutdown();
        }
    }

    private static PlaybackStateEntity settings(String keymapJson) {
        // Every column is fixed except the last, which carries the keymap JSON; passing null
        // stores a row with no keymap.
        return new PlaybackStateEntity(0, null, true, false, false, true, true, "OFF", "TWENTY_FOUR_HOUR", "TOP_RIGHT",
                null, null, null, null, true, "", 86400000L, false, "DISABLED", false, "AUTO", true, "UDP", keymapJson);
    }

    /** The saved rows would otherwise reach the next test's start. */
    @After
    public void emptyTheDatabase() throws Exception {
        TestDatabase.clear();
    }

    @Test
    public void aSavedKeymapIsReadBack() throws Exception {
        PlaybackStateRepository repository = new PlaybackStateRepository(RuntimeEnvironment.getApplication(), new SnapshotCache());
        // The first constant of each enum is used, so the test does not depend on which constants
        // those enums hold.
        KeyPress press = new KeyPress(RemoteKey.values()[0], PressType.values()[0]);
        KeyBindings saved = new KeyBindings(Collections.singletonMap(press, RemoteAction.values()[0]), false, true);
        save(repository, settings(saved.toJson()));

        // The map key looked up is the KeyPress built here, so the lookup only succeeds if an
        // equal KeyPress comes back from the JSON round trip.
        KeyBindings loaded = load(repository).playbackKeymapSettings;

        assertEquals(RemoteAction.values()[0], loaded.overrides.get(press));
        assertTrue(loaded.reverseUpDown);
    }

    @Test
    public void aSettingsRowWithoutEpgSourcesKeepsTheGuideListEmpty() throws Exception {
        PlaybackStateRepository repository = new PlaybackStateRepository(RuntimeEnvironment.getApplication(), new SnapshotCache());
        save(repository, settings(null));

        // A row saved with a null keymap must still load, with an empty list of default EPG
        // configs.
        assertEquals(0, load(repository).defaultEpgConfigs.size());
    }
}
