package unnamed;

public final class ChunkRequest {
    public final MediaSegmentRef source;
    public final boolean isPriority;
    public final long timestampUs;
    public final int index;

    public ChunkRequest(MediaSegmentRef source, long timestampUs, int index) {
        this.source = source;
        this.timestampUs = timestampUs;
        this.index = index;
        // isPriority is true only for a kh0 source whose w is set.
        this.isPriority = source instanceof kh0 && ((kh0) source).w;
    }
}
