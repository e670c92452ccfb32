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
        // isPriority is true only for an HlsPart source whose isPreload is set.
        this.isPriority = source instanceof HlsPart && ((HlsPart) source).isPreload;
    }
}
