// Stand-in for Media3's Metadata, as the renamed build calls it: the metadata entries of a sample
// or a stream.
package unnamed;

import java.util.Arrays;

public final class Metadata {
    public final MetadataEntry[] entries;
    public final long presentationTimeUs;

    public Metadata(MetadataEntry... entries) {
        this(-9223372036854775807L, entries);
    }

    public Metadata(long presentationTimeUs, MetadataEntry... entries) {
        this.presentationTimeUs = presentationTimeUs;
        this.entries = entries;
    }

    public int length() {
        return entries.length;
    }

    public MetadataEntry get(int index) {
        return entries[index];
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Metadata && Arrays.equals(entries, ((Metadata) obj).entries)
                && presentationTimeUs == ((Metadata) obj).presentationTimeUs;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(entries) * 31 + Long.hashCode(presentationTimeUs);
    }
}
