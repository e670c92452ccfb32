/*
 * The immutable row of one variant choice, with value equality over all five fields. variantIndex
 * is boxed, so it may be null when no index was recorded.
 */
package unnamed;

import java.util.Objects;

/** The stream variant the user picked for one channel of a source (a selected_channel_variants row). */
public final class VariantSelection {
    public final String sourceId;
    public final String channelId;
    public final String streamUrl;
    public final Integer variantIndex;
    public final String variantKey;

    public VariantSelection(String sourceId, String channelId, String streamUrl, Integer variantIndex, String variantKey) {
        this.sourceId = sourceId;
        this.channelId = channelId;
        this.streamUrl = streamUrl;
        this.variantIndex = variantIndex;
        this.variantKey = variantKey;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VariantSelection)) {
            return false;
        }
        VariantSelection other = (VariantSelection) obj;
        // Objects.equals compares the boxed Integer by value, whereas == would compare references
        // and can fail for indexes outside the small-integer cache.
        return Objects.equals(sourceId, other.sourceId) && Objects.equals(channelId, other.channelId)
                && Objects.equals(streamUrl, other.streamUrl) && Objects.equals(variantIndex, other.variantIndex)
                && Objects.equals(variantKey, other.variantKey);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sourceId, channelId, streamUrl, variantIndex, variantKey);
    }

    @Override
    public String toString() {
        // Nulls print as the word null, the same way as in VariantKey and TrackSignature.
        return "VariantSelection(sourceId=" + sourceId + ", channelId=" + channelId + ", streamUrl=" + streamUrl
                + ", variantIndex=" + variantIndex + ", variantKey=" + variantKey + ")";
    }
}
