// Stand-in for Media3's HlsSampleStreamWrapper (the HLS module is not served), as the HLS sample
// streams (HlsSampleStream) read it: the track groups and sample queues of one HLS variant, the
// media chunks loaded for it, and the format last sent downstream.
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SampleStreamWrapper {
    public final int trackType;
    public final PaintSpec eventDispatcher;
    public final ArrayList mediaChunks = new ArrayList();

    public boolean prepared;
    public List<StreamGroup> trackGroups;
    public Set<StreamGroup> optionalTrackGroups;
    public int[] trackGroupToSampleQueueIndex;
    public SampleQueue[] sampleQueues = new SampleQueue[0];
    public boolean[] sampleQueuesEnabled = new boolean[0];
    public int primarySampleQueueIndex = -1;
    /** The format of the variant's track as the playlist gives it. */
    public Format2 trackFormat;
    public Format2 downstreamTrackFormat;
    public boolean loadingFinished;
    public long pendingResetPositionUs = -9223372036854775807L;
    /** A load failure that ends loading; maybeThrowError hands it to the reader. */
    public IOException fatalError;

    public SampleStreamWrapper(int trackType, PaintSpec eventDispatcher) {
        this.trackType = trackType;
        this.eventDispatcher = eventDispatcher;
    }

    public void assertPrepared() {
        Assertions3.checkState(prepared);
        trackGroups.getClass();
        optionalTrackGroups.getClass();
    }

    public boolean isPendingReset() {
        return pendingResetPositionUs != -9223372036854775807L;
    }

    /**
     * Only a stored fatalError is thrown here, whereas Media3's HlsSampleStreamWrapper also
     * rethrows failures from its loader and chunk source.
     */
    public void maybeThrowError() throws IOException {
        if (fatalError != null) {
            throw fatalError;
        }
    }
}
