// Stand-in for Media3's DashMediaSource.Factory under its binary name, with the fields the player
// sets and reads.
package androidx.media3.exoplayer.dash;

import unnamed.ChunkSourceFactory;
import unnamed.DataSourceFactory;
import unnamed.DrmProvider;

public final class DashMediaSource$Factory {
    /** The segment source factory. */
    public ChunkSourceFactory chunkSourceFactory;
    /** The manifest data source factory. */
    public DataSourceFactory manifestDataSourceFactory;
    /** The DRM provider. */
    public DrmProvider drmSessionManagerProvider = new DrmProvider(7);
    /** The composite sequenceable loader factory. */
    public unnamed.SharedFactory compositeSequenceableLoaderFactory = new unnamed.SharedFactory(0);
    /** The load error policy. */
    public unnamed.SharedFactory loadErrorHandlingPolicy = new unnamed.SharedFactory(15);
    /** The fallback target live offset in ms. */
    public long fallbackTargetLiveOffsetMs = 30000L;
    /** The minimum live start position in us, or C.TIME_UNSET. */
    public long minLiveStartPositionUs = -9223372036854775807L;

    public DashMediaSource$Factory(DataSourceFactory dataSourceFactory) {
        this.chunkSourceFactory = new ChunkSourceFactory(dataSourceFactory);
        this.manifestDataSourceFactory = dataSourceFactory;
    }
}
