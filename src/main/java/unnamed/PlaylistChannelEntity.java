/*
 * Carries one stored channel row as an immutable value object: nineteen fields set once by the
 * constructor and never changed. Equality, hashing and the text form all cover every field, so two
 * rows match only when each column matches, position included. Nothing is parsed here; the JSON
 * columns stay as raw strings for other code to decode.
 */
package unnamed;

import java.util.Objects;

/** A row of playlist_channels: one channel of a source's stored channel list. streamVariants and mediaInfo hold the JSON columns streamVariantsJson and mediaInfoJson. */
public final class PlaylistChannelEntity {
    public final String ownerSourceId;
    public final String id;
    public final String sourceId;
    public final String tvgName;
    public final String name;
    public final String streamUrl;
    public final String groupTitle;
    public final String logoUrl;
    public final String previewImageUrl;
    public final String currentProgramTitle;
    public final String nextProgramTitle;
    public final String playlistSourceId;
    public final String playlistSourceName;
    public final String playlistSourceUrl;
    public final String detectedPlaybackSourceType;
    /**
     * A boxed Integer, so it may be null, unlike position; Objects.equals treats two nulls as
     * equal.
     */
    public final Integer selectedVariantIndex;
    public final String streamVariants;
    public final String mediaInfo;
    /**
     * The only primitive field, so it can never be null, and equals compares it with ==.
     */
    public final int position;

    /**
     * Stores every argument as given, with no null checks, trimming or validation, so any field
     * other than position may be null.
     */
    public PlaylistChannelEntity(String ownerSourceId, String id, String sourceId, String tvgName, String name, String streamUrl, String groupTitle, String logoUrl, String previewImageUrl, String currentProgramTitle, String nextProgramTitle, String playlistSourceId, String playlistSourceName, String playlistSourceUrl, String detectedPlaybackSourceType, Integer selectedVariantIndex, String streamVariants, String mediaInfo, int position) {
        this.ownerSourceId = ownerSourceId;
        this.id = id;
        this.sourceId = sourceId;
        this.tvgName = tvgName;
        this.name = name;
        this.streamUrl = streamUrl;
        this.groupTitle = groupTitle;
        this.logoUrl = logoUrl;
        this.previewImageUrl = previewImageUrl;
        this.currentProgramTitle = currentProgramTitle;
        this.nextProgramTitle = nextProgramTitle;
        this.playlistSourceId = playlistSourceId;
        this.playlistSourceName = playlistSourceName;
        this.playlistSourceUrl = playlistSourceUrl;
        this.detectedPlaybackSourceType = detectedPlaybackSourceType;
        this.selectedVariantIndex = selectedVariantIndex;
        this.streamVariants = streamVariants;
        this.mediaInfo = mediaInfo;
        this.position = position;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same runtime class rather than instanceof; since the class is final,
        // the two tests agree, and a null argument returns false here.
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        PlaylistChannelEntity other = (PlaylistChannelEntity) obj;
        // Fields are compared in declaration order, and the chain stops at the first difference; a
        // null string field matches only another null.
        return Objects.equals(ownerSourceId, other.ownerSourceId)
                && Objects.equals(id, other.id)
                && Objects.equals(sourceId, other.sourceId)
                && Objects.equals(tvgName, other.tvgName)
                && Objects.equals(name, other.name)
                && Objects.equals(streamUrl, other.streamUrl)
                && Objects.equals(groupTitle, other.groupTitle)
                && Objects.equals(logoUrl, other.logoUrl)
                && Objects.equals(previewImageUrl, other.previewImageUrl)
                && Objects.equals(currentProgramTitle, other.currentProgramTitle)
                && Objects.equals(nextProgramTitle, other.nextProgramTitle)
                && Objects.equals(playlistSourceId, other.playlistSourceId)
                && Objects.equals(playlistSourceName, other.playlistSourceName)
                && Objects.equals(playlistSourceUrl, other.playlistSourceUrl)
                && Objects.equals(detectedPlaybackSourceType, other.detectedPlaybackSourceType)
                && Objects.equals(selectedVariantIndex, other.selectedVariantIndex)
                && Objects.equals(streamVariants, other.streamVariants)
                && Objects.equals(mediaInfo, other.mediaInfo)
                && position == other.position;
    }

    @Override
    public int hashCode() {
        // Hashes the same nineteen fields that equals compares, so equal rows always share a hash
        // code and can serve as map keys or set members.
        return Objects.hash(ownerSourceId, id, sourceId, tvgName, name, streamUrl, groupTitle, logoUrl, previewImageUrl, currentProgramTitle, nextProgramTitle, playlistSourceId, playlistSourceName, playlistSourceUrl, detectedPlaybackSourceType, selectedVariantIndex, streamVariants, mediaInfo, position);
    }

    @Override
    public String toString() {
        // Prints every field, including full stream and logo URLs, under the label ChannelEntry2;
        // null fields appear as the word null.
        return "ChannelEntry2(" + "ownerSourceId=" + ownerSourceId + ", id=" + id + ", sourceId=" + sourceId + ", tvgName=" + tvgName + ", name=" + name + ", streamUrl=" + streamUrl + ", groupTitle=" + groupTitle + ", logoUrl=" + logoUrl + ", previewImageUrl=" + previewImageUrl + ", currentProgramTitle=" + currentProgramTitle + ", nextProgramTitle=" + nextProgramTitle + ", playlistSourceId=" + playlistSourceId + ", playlistSourceName=" + playlistSourceName + ", playlistSourceUrl=" + playlistSourceUrl + ", detectedPlaybackSourceType=" + detectedPlaybackSourceType + ", selectedVariantIndex=" + selectedVariantIndex + ", streamVariants=" + streamVariants + ", mediaInfo=" + mediaInfo + ", position=" + position + ")";
    }
}
