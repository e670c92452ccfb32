/*
 * Immutable metadata entry holding an AIT control code and URL; it wraps no other format or bytes,
 * adds nothing to media metadata, and toString prints both fields.
 */
package unnamed;

public final class AitMetadata implements MetadataEntry {
    public final int controlCode;

    public final String url;

    @Override
    public final Format2 getWrappedMetadataFormat() {
        return null;
    }

    @Override
    public final byte[] getWrappedMetadataBytes() {
        return null;
    }

    public AitMetadata(int controlCode, String url) {
        this.controlCode = controlCode;
        this.url = url;
    }

    @Override
    public final String toString() {
        return "Ait(controlCode=" + this.controlCode + ",url=" + this.url + ")";
    }

    @Override
    public final void populateMediaMetadata(MediaMetadataBuilder builder) {
    }
}
