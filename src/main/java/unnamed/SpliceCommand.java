/*
 * Base for SCTE-35 splice command entries: no wrapped format or bytes, no media metadata, and
 * toString reports the concrete subclass name.
 */
package unnamed;

public abstract class SpliceCommand implements MetadataEntry {

    @Override
    public final Format2 getWrappedMetadataFormat() {
        return null;
    }

    @Override
    public final byte[] getWrappedMetadataBytes() {
        return null;
    }

    @Override
    public final void populateMediaMetadata(MediaMetadataBuilder builder) {
    }

    @Override
    public String toString() {
        return "SCTE-35 splice command: type=" + getClass().getSimpleName();
    }
}
