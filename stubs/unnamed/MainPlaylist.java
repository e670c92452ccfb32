// Stand-in for Media3's HlsMultivariantPlaylist, as the renamed build calls it.
package unnamed;

import java.util.List;

public final class MainPlaylist extends BasePlaylist {
    public MainPlaylist(String baseUri, List tags, boolean hasIndependentSegments) {
        super(baseUri, tags, hasIndependentSegments);
    }

    /** Holds no variants to filter, so every snapshot is this playlist. */
    @Override
    public Object getSnapshot(List streamKeys) {
        return this;
    }
}
