// Stand-in for Media3's ProgressiveMediaSource as the app builds it; it is the served
// ProgressiveMediaSource over the given data sources, with Media3's extractors (TS, MP4, FLV, ...).
package unnamed;

public final class ProgressiveSource extends MediaSourceBase {
    public final MediaEntry entry;
    public final DataSourceFactory dataSourceFactory;
    public final Object extractorsFactory;
    public final DrmManager drmManager;
    public final Object loadErrorPolicy;

    public ProgressiveSource(MediaEntry entry, DataSourceFactory dataSourceFactory, Object extractorsFactory,
            DrmManager drmManager, Object loadErrorPolicy) {
        this.entry = entry;
        this.dataSourceFactory = dataSourceFactory;
        this.extractorsFactory = extractorsFactory;
        this.drmManager = drmManager;
        this.loadErrorPolicy = loadErrorPolicy;
        // loadErrorPolicy is never passed to the factory, so Media3's default load error policy
        // applies, and an extractorsFactory that is not an Adapter becomes
        // DefaultExtractorsFactory.
        androidx.media3.exoplayer.source.ProgressiveMediaSource.Factory factory =
                new androidx.media3.exoplayer.source.ProgressiveMediaSource.Factory(dataSourceFactory.toMedia3(),
                        extractorsFactory instanceof Adapter ? ((Adapter) extractorsFactory).toMedia3()
                                : new androidx.media3.extractor.DefaultExtractorsFactory());
        if (drmManager != null && drmManager != DrmManager.UNSUPPORTED) {
            factory.setDrmSessionManagerProvider(item -> drmManager.media3);
        }
        this.media3 = factory.createMediaSource(entry.toMedia3());
    }
}
