// Stand-in for Media3's MediaItem.LocalConfiguration (once PlaybackProperties), as the renamed
// build calls it.
package unnamed;

import android.net.Uri;

public final class PlaybackProperties {
    public final Uri uri;
    public final String mimeType;
    public final Object tag;

    public PlaybackProperties(Uri uri, String mimeType, Object tag) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.tag = tag;
    }
}
