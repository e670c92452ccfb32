// Stand-in for Media3's DashMediaSource.Factory under its binary name, with the short-named fields
// the renamed build sets and reads.
package androidx.media3.exoplayer.dash;

import unnamed.ChunkSourceFactory;
import unnamed.DataSourceFactory;
import unnamed.DrmProvider;

public final class DashMediaSource$Factory {
    /** The segment source factory. */
    public ChunkSourceFactory a;
    /** The manifest data source factory. */
    public DataSourceFactory b;
    /** The DRM provider. */
    public DrmProvider c = new DrmProvider(7);
    /** The composite sequenceable loader factory. */
    public unnamed.SharedFactory d = new unnamed.SharedFactory(0);
    /** The load error policy. */
    public unnamed.SharedFactory e = new unnamed.SharedFactory(15);
    /** The fallback target live offset in ms. */
    public long f = 30000L;
    /** The minimum live start position in us, or C.TIME_UNSET. */
    public long g = -9223372036854775807L;

    public DashMediaSource$Factory(DataSourceFactory dataSourceFactory) {
        this.a = new ChunkSourceFactory(dataSourceFactory);
        this.b = dataSourceFactory;
    }
}
