// Stand-in for Media3 HLS's HlsPlaylist: the playlist's URI, its tags and whether its segments are
// independent; a copy for some stream keys is taken through getSnapshot.
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class BasePlaylist {
    public final String baseUri;
    public final List tags;
    public final boolean hasIndependentSegments;

    public BasePlaylist(String baseUri, List tags, boolean hasIndependentSegments) {
        this.baseUri = baseUri;
        this.tags = Collections.unmodifiableList(tags);
        this.hasIndependentSegments = hasIndependentSegments;
    }

    public abstract Object getSnapshot(List streamKeys);
}
