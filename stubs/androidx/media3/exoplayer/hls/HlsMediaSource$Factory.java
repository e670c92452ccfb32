// Stand-in for Media3's HlsMediaSource.Factory under its binary name, with the fields the player
// sets and reads (the served module is not in this build).
package androidx.media3.exoplayer.hls;

import unnamed.DataSourceFactory;
import unnamed.DrmProvider;
import unnamed.HlsDataSourceFactory;
import unnamed.HlsExtractorSettings;
import unnamed.PlaylistParserFactory;
import unnamed.TrackerFactory;

public final class HlsMediaSource$Factory {
    /** The data sources of playlists, segments and keys. */
    public HlsDataSourceFactory hlsDataSourceFactory;
    /** The extractor settings; null until first needed. */
    public HlsExtractorSettings extractorFactory;
    /** Whether subtitles are parsed during extraction. */
    public boolean parseSubtitlesDuringExtraction = true;
    /** The extractor flags. */
    public int extractorFlags;
    /** The playlist parser factory. */
    public PlaylistParserFactory playlistParserFactory = new PlaylistParserFactory() {
    };
    /** The playlist tracker factory. */
    public TrackerFactory playlistTrackerFactory = new TrackerFactory();
    /** The composite sequenceable loader factory. */
    public unnamed.SharedFactory compositeSequenceableLoaderFactory = new unnamed.SharedFactory(0);
    /** The DRM provider. */
    public DrmProvider drmSessionManagerProvider = new DrmProvider(7);
    /** The load error policy. */
    public unnamed.SharedFactory loadErrorHandlingPolicy = new unnamed.SharedFactory(15);
    /** Whether chunkless preparation is allowed. */
    public boolean allowChunklessPreparation = true;
    /** The metadata type (1 ID3). */
    public int metadataType = 1;
    /** The elapsed realtime offset in ms, or C.TIME_UNSET. */
    public long elapsedRealTimeOffsetMs = -9223372036854775807L;

    public HlsMediaSource$Factory(DataSourceFactory dataSourceFactory) {
        this.hlsDataSourceFactory = new HlsDataSourceFactory(dataSourceFactory);
    }
}
