/*
 * Wipes every table of the app's shared playback database between tests by running Room's
 * clearAllTables on a one-off worker thread and blocking until it finishes.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.robolectric.RuntimeEnvironment;

import xyz.nb9.xptv.data.playback.PlaybackDatabase;

/** The tests' playback database. */
final class TestDatabase {
    private TestDatabase() {
    }

    /**
     * Empties it, so saved rows don't reach the next test's start; off the main thread, the test's
     * thread here, as Room refuses database work there.
     */
    static void clear() throws Exception {
        ExecutorService io = Executors.newSingleThreadExecutor();
        try {
            // get() holds the test until clearing ends and rethrows any failure wrapped in an
            // ExecutionException.
            io.submit(() -> PlaybackDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables()).get();
        } finally {
            io.shutdown();
        }
    }
}
