// Stand-in for Media3's DefaultHlsPlaylistTracker as the app builds it for an HLS source.
package unnamed;

public final class PlaylistTracker {
    public final HlsDataSourceFactory dataSourceFactory;
    public final Object loadErrorPolicy;
    public final PlaylistParserFactory parserFactory;
    /** The media playlists being tracked, by URI. */
    public final Registry registry = new Registry();

    /** The tracker's playlist bundles by URI. */
    public static final class Registry {
        public final java.util.HashMap entries = new java.util.HashMap();
    }

    public PlaylistTracker(HlsDataSourceFactory dataSourceFactory, Object loadErrorPolicy,
            PlaylistParserFactory parserFactory) {
        this.dataSourceFactory = dataSourceFactory;
        this.loadErrorPolicy = loadErrorPolicy;
        this.parserFactory = parserFactory;
    }
}
