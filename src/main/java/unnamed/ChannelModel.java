/*
 * An immutable channel record of eighteen fields, with value equality over all of them. copy
 * builds a new instance in which a bitmask chooses, for each of ten replaceable fields, between
 * the stored value and the argument. copyOf does the same after turning a StreamType into a
 * ContainerType. The remaining fields (both ids, name, group, the three playlist source fields and
 * tvgName) are always carried over from the original.
 */
package unnamed;

import java.util.Objects;

/**
 * A channel as it is stored with its source: the channel's fields with its lines kept as
 * PersistedStreamVariant.
 */
public final class ChannelModel {
    public final String id;
    public final String sourceId;
    public final String name;
    public final String streamUrl;
    public final String groupTitle;
    public final String logoUrl;
    public final String previewImageUrl;
    public final String currentProgramTitle;
    public final String nextProgramTitle;
    public final java.util.List programmes;
    public final String playlistSourceId;
    public final String playlistSourceName;
    public final String playlistSourceUrl;
    public final ContainerType detectedPlaybackSourceType;
    public final Integer selectedVariantIndex;
    public final java.util.List streamVariants;
    /**
     * This may hold a ChannelMetadata, which equals a ChannelOverride with the same values, so
     * models holding either compare equal.
     */
    public final ChannelOverride mediaInfo;
    public final String tvgName;

    /**
     * Stores every argument as given, lists included, without copying. A caller that later changes
     * a passed list therefore changes this model and its hash too.
     */
    public ChannelModel(String id, String sourceId, String name, String streamUrl, String groupTitle, String logoUrl, String previewImageUrl, String currentProgramTitle, String nextProgramTitle, java.util.List programmes, String playlistSourceId, String playlistSourceName, String playlistSourceUrl, ContainerType detectedPlaybackSourceType, Integer selectedVariantIndex, java.util.List streamVariants, ChannelOverride mediaInfo, String tvgName) {
        this.id = id;
        this.sourceId = sourceId;
        this.name = name;
        this.streamUrl = streamUrl;
        this.groupTitle = groupTitle;
        this.logoUrl = logoUrl;
        this.previewImageUrl = previewImageUrl;
        this.currentProgramTitle = currentProgramTitle;
        this.nextProgramTitle = nextProgramTitle;
        this.programmes = programmes;
        this.playlistSourceId = playlistSourceId;
        this.playlistSourceName = playlistSourceName;
        this.playlistSourceUrl = playlistSourceUrl;
        this.detectedPlaybackSourceType = detectedPlaybackSourceType;
        this.selectedVariantIndex = selectedVariantIndex;
        this.streamVariants = streamVariants;
        this.mediaInfo = mediaInfo;
        this.tvgName = tvgName;
    }

    /**
     * A copy with the given values; a set bit of mask keeps the stored value instead, bits
     * numbered by field position (3 streamUrl, 5 logoUrl ... 16 mediaInfo).
     */
    public static ChannelModel copy(ChannelModel model, String streamUrl, String logoUrl, String previewImageUrl,
            String currentProgramTitle, String nextProgramTitle, java.util.List programmes,
            ContainerType detectedPlaybackSourceType, Integer selectedVariantIndex, java.util.List streamVariants,
            ChannelOverride mediaInfo, int mask) {
        // Bit n is the field's constructor position: 8 is bit 3 (streamUrl), 32 is bit 5
        // (logoUrl), 512 is bit 9 (programmes), 8192 is bit 13 (detectedPlaybackSourceType) and
        // 65536 is bit 16 (mediaInfo). For example, mask 8 | 512 = 520 keeps the stored URL and
        // programmes and takes the other eight replaceable values from the arguments. Mask 0 takes
        // all ten arguments, so a null argument whose bit is clear clears that field.
        return new ChannelModel(model.id, model.sourceId, model.name, (mask & 8) != 0 ? model.streamUrl : streamUrl,
                model.groupTitle, (mask & 32) != 0 ? model.logoUrl : logoUrl,
                (mask & 64) != 0 ? model.previewImageUrl : previewImageUrl,
                (mask & 128) != 0 ? model.currentProgramTitle : currentProgramTitle,
                (mask & 256) != 0 ? model.nextProgramTitle : nextProgramTitle,
                (mask & 512) != 0 ? model.programmes : programmes, model.playlistSourceId, model.playlistSourceName,
                model.playlistSourceUrl,
                (mask & 8192) != 0 ? model.detectedPlaybackSourceType : detectedPlaybackSourceType,
                (mask & 16384) != 0 ? model.selectedVariantIndex : selectedVariantIndex,
                (mask & 32768) != 0 ? model.streamVariants : streamVariants,
                (mask & 65536) != 0 ? model.mediaInfo : mediaInfo, model.tvgName);
    }

    /** copy with the stream type as the capability scan names it. */
    public static ChannelModel copyOf(ChannelModel model, String streamUrl, String logoUrl, String previewImageUrl,
            String currentProgramTitle, String nextProgramTitle, java.util.List programmes,
            StreamType streamType, Integer selectedVariantIndex, java.util.List streamVariants,
            ChannelOverride mediaInfo, int mask) {
        // A null streamType gives a null container type. copy then stores that null unless bit 13
        // (8192) of the mask is set.
        return copy(model, streamUrl, logoUrl, previewImageUrl, currentProgramTitle, nextProgramTitle, programmes,
                streamType == null ? null : streamType.toContainerType(), selectedVariantIndex, streamVariants,
                mediaInfo, mask);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelModel)) {
            return false;
        }
        ChannelModel other = (ChannelModel) obj;
        // Compares every field, lists by their own equals, so two models that differ only in their
        // programmes are not equal.
        return Objects.equals(id, other.id)
                && Objects.equals(sourceId, other.sourceId)
                && Objects.equals(name, other.name)
                && Objects.equals(streamUrl, other.streamUrl)
                && Objects.equals(groupTitle, other.groupTitle)
                && Objects.equals(logoUrl, other.logoUrl)
                && Objects.equals(previewImageUrl, other.previewImageUrl)
                && Objects.equals(currentProgramTitle, other.currentProgramTitle)
                && Objects.equals(nextProgramTitle, other.nextProgramTitle)
                && Objects.equals(programmes, other.programmes)
                && Objects.equals(playlistSourceId, other.playlistSourceId)
                && Objects.equals(playlistSourceName, other.playlistSourceName)
                && Objects.equals(playlistSourceUrl, other.playlistSourceUrl)
                && Objects.equals(detectedPlaybackSourceType, other.detectedPlaybackSourceType)
                && Objects.equals(selectedVariantIndex, other.selectedVariantIndex)
                && Objects.equals(streamVariants, other.streamVariants)
                && Objects.equals(mediaInfo, other.mediaInfo)
                && Objects.equals(tvgName, other.tvgName);
    }

    @Override
    public int hashCode() {
        // Hashes the same eighteen fields that equals compares, so equal models always have equal
        // hashes.
        return Objects.hash(id, sourceId, name, streamUrl, groupTitle, logoUrl, previewImageUrl, currentProgramTitle, nextProgramTitle, programmes, playlistSourceId, playlistSourceName, playlistSourceUrl, detectedPlaybackSourceType, selectedVariantIndex, streamVariants, mediaInfo, tvgName);
    }

    @Override
    public String toString() {
        // Prints every field, lists included, so the text grows with the programme and variant
        // lists.
        return "ChannelModel(" + "id=" + id + ", " + "sourceId=" + sourceId + ", " + "name=" + name + ", " + "streamUrl=" + streamUrl + ", " + "groupTitle=" + groupTitle + ", " + "logoUrl=" + logoUrl + ", " + "previewImageUrl=" + previewImageUrl + ", " + "currentProgramTitle=" + currentProgramTitle + ", " + "nextProgramTitle=" + nextProgramTitle + ", " + "programmes=" + programmes + ", " + "playlistSourceId=" + playlistSourceId + ", " + "playlistSourceName=" + playlistSourceName + ", " + "playlistSourceUrl=" + playlistSourceUrl + ", " + "detectedPlaybackSourceType=" + detectedPlaybackSourceType + ", " + "selectedVariantIndex=" + selectedVariantIndex + ", " + "streamVariants=" + streamVariants + ", " + "mediaInfo=" + mediaInfo + ", " + "tvgName=" + tvgName + ")";
    }
}
