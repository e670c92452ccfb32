// Stand-in for Media3's HlsMediaChunk (the HLS module is not served): a media chunk of an HLS
// playlist, as the HLS sample streams read it. Loading it is left to a subclass.
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class HlsMediaChunk extends BaseChunk {
    private static final AtomicInteger uidSource = new AtomicInteger();

    /** Tells the chunk's samples apart in the sample queues (their source id). */
    public final int uid;
    /** The write index of each sample queue when the chunk started writing to it. */
    public int[] firstSampleIndices = new int[0];
    public volatile boolean published;

    public HlsMediaChunk(DataSource2 upstream, DataSpec dataSpec, Format2 trackFormat, int selectionReason,
            Object selectionData, long startTimeUs, long endTimeUs) {
        // Type 1: a chunk of media samples.
        super(upstream, dataSpec, 1, trackFormat, selectionReason, selectionData, startTimeUs, endTimeUs);
        this.uid = uidSource.getAndIncrement();
    }

    /** Records where the chunk's samples start in each sample queue, before it writes any. */
    public void init(int[] sampleQueueWriteIndices) {
        this.firstSampleIndices = sampleQueueWriteIndices.clone();
    }

    /** Once published, the chunk's samples may be read. */
    public void publish() {
        this.published = true;
    }

    public boolean isPublished() {
        return published;
    }

    /** A queue the chunk never wrote to starts at 0. */
    public int getFirstSampleIndex(int sampleQueueIndex) {
        return sampleQueueIndex < firstSampleIndices.length ? firstSampleIndices[sampleQueueIndex] : 0;
    }
}
