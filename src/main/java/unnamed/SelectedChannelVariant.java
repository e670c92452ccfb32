package unnamed;

import java.util.Objects;

/** A row of selected_channel_variants: the stream variant chosen for one channel of a source. */
public final class SelectedChannelVariant {
    public final String sourceId;
    public final String channelId;
    public final String streamUrl;
    public final Integer selectedVariantIndex;
    public final String variantIdentityKey;

    public SelectedChannelVariant(String sourceId, String channelId, String streamUrl, Integer selectedVariantIndex, String variantIdentityKey) {
        this.sourceId = sourceId;
        this.channelId = channelId;
        this.streamUrl = streamUrl;
        this.selectedVariantIndex = selectedVariantIndex;
        this.variantIdentityKey = variantIdentityKey;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        SelectedChannelVariant other = (SelectedChannelVariant) obj;
        return Objects.equals(sourceId, other.sourceId)
                && Objects.equals(channelId, other.channelId)
                && Objects.equals(streamUrl, other.streamUrl)
                && Objects.equals(selectedVariantIndex, other.selectedVariantIndex)
                && Objects.equals(variantIdentityKey, other.variantIdentityKey);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sourceId, channelId, streamUrl, selectedVariantIndex, variantIdentityKey);
    }

    @Override
    public String toString() {
        return "SelectedChannelVariant(" + "sourceId=" + sourceId + ", channelId=" + channelId + ", streamUrl=" + streamUrl + ", selectedVariantIndex=" + selectedVariantIndex + ", variantIdentityKey=" + variantIdentityKey + ")";
    }
}
