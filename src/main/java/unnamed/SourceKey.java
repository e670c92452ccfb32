/*
 * An immutable value naming one playable line: source, channel, stream URL and an optional
 * variant. equals and hashCode cover all four fields through null-safe comparisons, so keys work
 * in hash maps and sets, and two keys that differ only in variant are distinct.
 */
package unnamed;

import java.util.Objects;

/** Identifies what a channel plays: its playlist source, id and stream URL, and the chosen variant when there is one. */
public final class SourceKey {
    public final String sourceId;
    public final String channelId;
    public final String streamUrl;
    public final Object variant;

    public SourceKey(String sourceId, String channelId, String streamUrl, Object variant) {
        this.sourceId = sourceId;
        this.channelId = channelId;
        this.streamUrl = streamUrl;
        this.variant = variant;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SourceKey)) {
            return false;
        }
        SourceKey other = (SourceKey) obj;
        // variant is compared with its own equals, so two separately built keys match only when
        // the variant type has value equality.
        return Objects.equals(sourceId, other.sourceId)
                && Objects.equals(channelId, other.channelId)
                && Objects.equals(streamUrl, other.streamUrl)
                && Objects.equals(variant, other.variant);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sourceId, channelId, streamUrl, variant);
    }

    @Override
    public String toString() {
        return "SourceKey(" + "sourceId=" + sourceId + ", " + "channelId=" + channelId + ", " + "streamUrl=" + streamUrl + ", " + "variant=" + variant + ")";
    }
}
