// Stand-in for Media3's Metadata.Entry, as the renamed build calls it.
package unnamed;

public interface MetadataEntry {
    default Format2 getWrappedMetadataFormat() {
        return null;
    }

    default byte[] getWrappedMetadataBytes() {
        return null;
    }

    default void populateMediaMetadata(MediaMetadataBuilder builder) {
    }
}
