// Stand-in for Media3's HlsPlaylistParserFactory, as the renamed build calls it: parsers for the
// multivariant (main) playlist and for media playlists.
package unnamed;

public interface ParserFactory {
    PlaylistParser createMediaParser(MainPlaylist main, MediaPlaylist previous);

    PlaylistParser createMainParser();
}
