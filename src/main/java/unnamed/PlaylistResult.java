/*
 * Immutable outcome of parsing downloaded playlist text: its channels, the detected format, the
 * URL schemes that were not supported, and the header. All four fields take part in equality and
 * hashing.
 */
package unnamed;

import java.util.Objects;

public final class PlaylistResult {
    public final java.util.List channels;
    public final PlaylistFormat format;
    /**
     * A raw Set, so equality ignores the order of schemes, while channels are compared in list
     * order.
     */
    public final java.util.Set unsupportedSchemes;
    public final PlaylistHeader header;

    public PlaylistResult(java.util.List channels, PlaylistFormat format, java.util.Set unsupportedSchemes, PlaylistHeader header) {
        this.channels = channels;
        this.format = format;
        this.unsupportedSchemes = unsupportedSchemes;
        this.header = header;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaylistResult)) {
            return false;
        }
        PlaylistResult other = (PlaylistResult) obj;
        return Objects.equals(channels, other.channels)
                && Objects.equals(format, other.format)
                && Objects.equals(unsupportedSchemes, other.unsupportedSchemes)
                && Objects.equals(header, other.header);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal results share a hash code.
        return Objects.hash(channels, format, unsupportedSchemes, header);
    }

    @Override
    public String toString() {
        return "PlaylistResult(" + "channels=" + channels + ", " + "format=" + format + ", " + "unsupportedSchemes=" + unsupportedSchemes + ", " + "header=" + header + ")";
    }
}
