// Stand-in for Media3's BaseMediaChunk (a MediaChunk: a Chunk of media samples), as the renamed
// build calls it. cacheFiles is the output its samples go to, set before the chunk is loaded.
package unnamed;

public abstract class ChunkLoadTask extends BaseChunk {
    /** The media time the chunk is clipped to, start and end (unset: -9223372036854775807L). */
    public final long loadStartPosition;
    public final long loadEndPosition;
    /** The chunk's index in its representation (MediaChunk.chunkIndex). */
    public final long chunkStartUs;
    public CacheFiles cacheFiles;

    public ChunkLoadTask(DataSource2 dataSource, DataSpec dataSpec, Format2 format, int trackSelectionReason,
            Object trackSelectionData, long startTimeUs, long endTimeUs, long clippedStartTimeUs, long clippedEndTimeUs,
            long chunkIndex) {
        // Type 1: a chunk of media samples.
        super(dataSource, dataSpec, 1, format, trackSelectionReason, trackSelectionData, startTimeUs, endTimeUs);
        this.loadStartPosition = clippedStartTimeUs;
        this.loadEndPosition = clippedEndTimeUs;
        this.chunkStartUs = chunkIndex;
    }

    /** The index of the chunk that follows this one. */
    public abstract long getNextLoadPositionUs();

    public abstract boolean isLoadCompleted();
}
