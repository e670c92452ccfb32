// Stand-in for Media3's HlsPlaylistParserFactory, as the renamed build calls it.
package unnamed;

public interface PlaylistParserFactory {
}
