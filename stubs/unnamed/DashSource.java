// Stand-in for Media3's DashMediaSource as the app builds it. The media3-exoplayer-dash classes
// cannot sit beside this build's own DashMediaSource$Factory stand-in, so the player reports the
// stream as unsupported on this path.
package unnamed;

public final class DashSource extends UnsupportedSource {
    public final DataSourceFactory manifestDataSourceFactory;
    public final ParserBase manifestParser;
    public final ChunkSourceFactory chunkSourceFactory;
    public final DrmManager drmManager;
    public final long fallbackTargetLiveOffsetMs;
    public final long minLiveStartPositionUs;

    /**
     * compositeSequenceableLoaderFactory and loadErrorPolicy are dropped here, while
     * DashMediaSource keeps both and uses them.
     */
    public DashSource(MediaEntry entry, DataSourceFactory manifestDataSourceFactory, ParserBase manifestParser,
            ChunkSourceFactory chunkSourceFactory, Object compositeSequenceableLoaderFactory, DrmManager drmManager,
            Object loadErrorPolicy, long fallbackTargetLiveOffsetMs, long minLiveStartPositionUs) {
        super(entry, "media3-exoplayer-dash");
        this.manifestDataSourceFactory = manifestDataSourceFactory;
        this.manifestParser = manifestParser;
        this.chunkSourceFactory = chunkSourceFactory;
        this.drmManager = drmManager;
        this.fallbackTargetLiveOffsetMs = fallbackTargetLiveOffsetMs;
        this.minLiveStartPositionUs = minLiveStartPositionUs;
    }
}
