// Stand-in for Media3's DefaultHlsPlaylistTracker as the app builds it for an HLS source.
package unnamed;

public final class PlaylistTracker {
    public final HlsDataSourceFactory dataSourceFactory;
    public final Object loadErrorPolicy;
    public final PlaylistParserFactory parserFactory;

    public PlaylistTracker(HlsDataSourceFactory dataSourceFactory, Object loadErrorPolicy,
            PlaylistParserFactory parserFactory) {
        this.dataSourceFactory = dataSourceFactory;
        this.loadErrorPolicy = loadErrorPolicy;
        this.parserFactory = parserFactory;
    }
}
