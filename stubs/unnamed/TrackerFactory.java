// Stand-in for Media3's HlsPlaylistTracker.Factory (DefaultHlsPlaylistTracker.FACTORY).
package unnamed;

public final class TrackerFactory {
    public PlaylistTracker createTracker(HlsDataSourceFactory dataSourceFactory, Object loadErrorPolicy,
            PlaylistParserFactory parserFactory) {
        return new PlaylistTracker(dataSourceFactory, loadErrorPolicy, parserFactory);
    }
}
