// Stand-in for Media3 HLS's DefaultHlsPlaylistTracker.MediaPlaylistBundle, as the renamed
// build calls it: reloads one media playlist.
package unnamed;

import android.net.Uri;

public abstract class PlaylistEntryLoader {
    public abstract void loadPlaylist(Uri uri, boolean allowDeferred);

    public static void reload(PlaylistEntryLoader loader, Uri uri, boolean allowDeferred) {
        loader.loadPlaylist(uri, allowDeferred);
    }
}
