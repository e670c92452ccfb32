// Stand-in for a seek map that carries a chunk index (the segment index of a fragmented MP4), as
// the renamed build's chunk outputs unwrap it: seeks are those of the chunk index.
package unnamed;

public final class ChunkIndexSeekMap implements SeekMap {
    public final ChunkIndex chunkIndex;

    public ChunkIndexSeekMap(ChunkIndex chunkIndex) {
        this.chunkIndex = chunkIndex;
    }

    @Override
    public boolean isSeekable() {
        return chunkIndex.isSeekable();
    }

    @Override
    public long getDurationUs() {
        return chunkIndex.getDurationUs();
    }

    @Override
    public SeekTargets getSeekPoints(long timeUs) {
        return chunkIndex.getSeekPoints(timeUs);
    }
}
