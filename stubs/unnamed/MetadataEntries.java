// Stand-in for Media3's Metadata as the player listener receives it under the renamed name.
package unnamed;

import java.util.List;

public final class MetadataEntries {
    public final List entries;
    public final long presentationTimeUs;

    public MetadataEntries(List entries, long presentationTimeUs) {
        this.entries = entries;
        this.presentationTimeUs = presentationTimeUs;
    }
}
