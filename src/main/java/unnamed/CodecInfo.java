/*
 * Value object pairing a label with a MIME type that may be null; equality, hashing and text form
 * all use both fields.
 */
package unnamed;

public final class CodecInfo {
    public final String label;
    public final String mimeType;

    public CodecInfo(String label, String mimeType) {
        this.label = label;
        this.mimeType = mimeType;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CodecInfo)) return false;
        CodecInfo other = (CodecInfo) o;
        // label is dereferenced directly, so a null label throws NullPointerException here and in
        // hashCode.
        if (!label.equals(other.label)) return false;
        return ObjectsUtil.areEqual(mimeType, other.mimeType);
    }

    @Override
    public final int hashCode() {
        int result = label.hashCode();
        // A null mimeType contributes 0 to the hash.
        result = result * 31 + (mimeType == null ? 0 : mimeType.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return StringFormat.concat("LibVlcCodecInfo(label=", label, ", mimeType=", mimeType, ")");
    }
}
