// Stand-in for Media3's FilteringHlsPlaylistParserFactory: playlists keep only the given streams.
package unnamed;

import java.util.List;

public final class FilteringFactory implements PlaylistParserFactory {
    public final PlaylistParserFactory factory;
    public final int kind;
    public final List streamKeys;

    public FilteringFactory(PlaylistParserFactory factory, int kind, List streamKeys) {
        this.factory = factory;
        this.kind = kind;
        this.streamKeys = streamKeys;
    }
}
