// Stand-in for a renamed HLS playlist entry: its URI.
package unnamed;

import android.net.Uri;

public final class PlaylistItem {
    public final Uri uri;

    public PlaylistItem(Uri uri) {
        this.uri = uri;
    }
}
