/*
 * A value record of a channel's cached image URLs, video size, codec labels, dynamic range and
 * update time, equal by all eight fields. The size fields are boxed so they can be null;
 * ChannelRepository.resolveMetadata reads a null there as "keep the current value". The stored
 * values are never changed after construction.
 */
package unnamed;

import java.util.Objects;

public class ChannelOverride {
    public final String cachedLogoUrl;
    public final String cachedPreviewImageUrl;
    public final Integer videoWidth;
    public final Integer videoHeight;
    public final String videoCodecLabel;
    public final String audioCodecLabel;
    public final String dynamicRange;
    /**
     * Compared with == in equals, so two overrides that differ only in update time are different.
     */
    public final long updatedAtEpochMs;

    public ChannelOverride(String cachedLogoUrl, String cachedPreviewImageUrl, Integer videoWidth, Integer videoHeight, String videoCodecLabel, String audioCodecLabel, String dynamicRange, long updatedAtEpochMs) {
        this.cachedLogoUrl = cachedLogoUrl;
        this.cachedPreviewImageUrl = cachedPreviewImageUrl;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.videoCodecLabel = videoCodecLabel;
        this.audioCodecLabel = audioCodecLabel;
        this.dynamicRange = dynamicRange;
        this.updatedAtEpochMs = updatedAtEpochMs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // This is an instanceof test rather than a class check. A ChannelMetadata and a
        // ChannelOverride with the same eight values are therefore equal both ways, and their
        // hashCodes match.
        if (!(obj instanceof ChannelOverride)) {
            return false;
        }
        ChannelOverride other = (ChannelOverride) obj;
        return Objects.equals(cachedLogoUrl, other.cachedLogoUrl)
                && Objects.equals(cachedPreviewImageUrl, other.cachedPreviewImageUrl)
                && Objects.equals(videoWidth, other.videoWidth)
                && Objects.equals(videoHeight, other.videoHeight)
                && Objects.equals(videoCodecLabel, other.videoCodecLabel)
                && Objects.equals(audioCodecLabel, other.audioCodecLabel)
                && Objects.equals(dynamicRange, other.dynamicRange)
                && updatedAtEpochMs == other.updatedAtEpochMs;
    }

    @Override
    public int hashCode() {
        // The long is boxed into the hash, so it covers the same eight fields that equals
        // compares.
        return Objects.hash(cachedLogoUrl, cachedPreviewImageUrl, videoWidth, videoHeight, videoCodecLabel, audioCodecLabel, dynamicRange, updatedAtEpochMs);
    }

    @Override
    public String toString() {
        return "ChannelOverride(" + "cachedLogoUrl=" + cachedLogoUrl + ", " + "cachedPreviewImageUrl=" + cachedPreviewImageUrl + ", " + "videoWidth=" + videoWidth + ", " + "videoHeight=" + videoHeight + ", " + "videoCodecLabel=" + videoCodecLabel + ", " + "audioCodecLabel=" + audioCodecLabel + ", " + "dynamicRange=" + dynamicRange + ", " + "updatedAtEpochMs=" + updatedAtEpochMs + ")";
    }
}
