// Stand-in for Media3's MediaItem.RequestMetadata, as the renamed build calls it.
package unnamed;

import android.net.Uri;

public final class RequestInfo {
    public static final RequestInfo EMPTY = new RequestInfo(null, null);

    public final Uri mediaUri;
    public final String searchQuery;

    public RequestInfo(Uri mediaUri, String searchQuery) {
        this.mediaUri = mediaUri;
        this.searchQuery = searchQuery;
    }
}
