// Stand-in for Media3's HlsMediaSource as the app builds it. The media3-exoplayer-hls module is
// not served to this build, so the player reports the stream as unsupported on this path.
package unnamed;

public final class HlsSource extends UnsupportedSource {
    public final HlsDataSourceFactory dataSourceFactory;
    public final HlsExtractorSettings extractorSettings;
    public final DrmManager drmManager;
    public final PlaylistTracker playlistTracker;
    public final long elapsedRealTimeOffsetMs;
    public final boolean allowChunklessPreparation;
    public final int metadataType;

    public HlsSource(MediaEntry entry, HlsDataSourceFactory dataSourceFactory, HlsExtractorSettings extractorSettings,
            Object compositeSequenceableLoaderFactory, DrmManager drmManager, Object loadErrorPolicy,
            PlaylistTracker playlistTracker, long elapsedRealTimeOffsetMs, boolean allowChunklessPreparation,
            int metadataType) {
        // The loader factory and load error policy are not kept, unlike Media3's HlsMediaSource,
        // which uses both when it loads.
        super(entry, "media3-exoplayer-hls");
        this.dataSourceFactory = dataSourceFactory;
        this.extractorSettings = extractorSettings;
        this.drmManager = drmManager;
        this.playlistTracker = playlistTracker;
        this.elapsedRealTimeOffsetMs = elapsedRealTimeOffsetMs;
        this.allowChunklessPreparation = allowChunklessPreparation;
        this.metadataType = metadataType;
    }
}
