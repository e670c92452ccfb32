/*
 * Stores a scan snapshot and a playback-state row for source "src" through the repository's DAO,
 * then loads the snapshot back with the suspend call from ScanStoreKt. Loading "src" must restore
 * the stored transport mode, and loading a source with nothing stored must return null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A capability scan resumes from the source's stored scan record (StreamSourceManager's snapshot
 * load), which EpgRefreshWork reads.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanSnapshotTest {
    @Test
    public void storedRecordComesBackWithTheStoredTransportAndAnUnknownSourceWithNothing() throws Exception {
        // Builds the repository on the test application with a new SnapshotCache. Both writes and
        // loads below go through this one instance.
        PlaybackStateRepository store = new PlaybackStateRepository(RuntimeEnvironment.getApplication(), new SnapshotCache());
        PlaybackStateDao dao = store.getDao();
        // The writes run on a separate single-thread executor. Calling get() blocks until both
        // rows are stored and rethrows any failure, so the loads below always see the data.
        ExecutorService io = Executors.newSingleThreadExecutor();
        try {
            io.submit(() -> {
                dao.saveSnapshot(PlaylistUtils.toRecord(new PersistedSourceRuntimeState(), "src"));
                // Most enum fields take each type's first constant. The ones that matter here are
                // the source id "src" and the TCP transport, which the load is expected to return.
                dao.savePlaybackState(new PlaybackStateEntity(0, "src", false, false, false, false, false,
                        ScreenCorner.values()[0].name(), TimeFormat.values()[0].name(), OverlayPosition.values()[0].name(),
                        null, null, null, null, false, "", 0L, false, ChannelNavMode.DISABLED.name(), false,
                        AutoMode.values()[0].name(), false, Protocol.TCP.name(), "{}"));
                // Returning null makes the lambda a Callable, so get() can propagate a checked
                // exception from the saves.
                return null;
            }).get();
        } finally {
            // Shutting down in finally ends the worker thread even if a save throws.
            io.shutdown();
        }

        // runBlocking runs the suspend call on the IO dispatcher and returns its result. The cast
        // assumes that a stored source always yields a CapabilityScanSourceState.
        CapabilityScanSourceState loaded = (CapabilityScanSourceState) BuildersKt.runBlocking(Dispatchers.getIO(),
                ScanStoreKt.LoadSnapshotCall(store, "src", null));
        Object unknown = BuildersKt.runBlocking(Dispatchers.getIO(), ScanStoreKt.LoadSnapshotCall(store, "other", null));

        // The transport comes from the playback-state row. The staging list is empty because the
        // saved runtime state was freshly constructed.
        assertEquals(Protocol.TCP, loaded.rtspTransportMode);
        assertEquals(0, loaded.stagingChannels.size());
        assertNull(unknown);
    }
}
