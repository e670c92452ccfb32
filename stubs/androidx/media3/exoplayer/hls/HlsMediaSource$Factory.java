// Stand-in for Media3's HlsMediaSource.Factory under its binary name, with the short-named fields
// the renamed build sets and reads (the served module is not in this build).
package androidx.media3.exoplayer.hls;

import unnamed.DataSourceFactory;
import unnamed.DrmProvider;
import unnamed.HlsDataSourceFactory;
import unnamed.HlsExtractorSettings;
import unnamed.PlaylistParserFactory;
import unnamed.TrackerFactory;

public final class HlsMediaSource$Factory {
    /** The data sources of playlists, segments and keys. */
    public HlsDataSourceFactory a;
    /** The extractor settings; null until first needed. */
    public HlsExtractorSettings b;
    /** Whether subtitles are parsed during extraction. */
    public boolean c = true;
    /** The extractor flags. */
    public int d;
    /** The playlist parser factory. */
    public PlaylistParserFactory e = new PlaylistParserFactory() {
    };
    /** The playlist tracker factory. */
    public TrackerFactory f = new TrackerFactory();
    /** The composite sequenceable loader factory. */
    public unnamed.SharedFactory g = new unnamed.SharedFactory(0);
    /** The DRM provider. */
    public DrmProvider h = new DrmProvider(7);
    /** The load error policy. */
    public unnamed.SharedFactory i = new unnamed.SharedFactory(15);
    /** Whether chunkless preparation is allowed. */
    public boolean j = true;
    /** The metadata type (1 ID3). */
    public int k = 1;
    /** The elapsed realtime offset in ms, or C.TIME_UNSET. */
    public long l = -9223372036854775807L;

    public HlsMediaSource$Factory(DataSourceFactory dataSourceFactory) {
        this.a = new HlsDataSourceFactory(dataSourceFactory);
    }
}
