/*
 * Adds logoUrl and previewImageUrl, which hold the same values as the cached URLs passed to the
 * constructor.
 */
package unnamed;

/**
 * A channel's media info after an override is applied, with the logo and preview image that the
 * channel shows from then on.
 */
public final class ChannelMetadata extends ChannelOverride {
    /**
     * equals and hashCode come from ChannelOverride, so a ChannelMetadata equals a plain
     * ChannelOverride that holds the same eight values.
     */
    public final String logoUrl;
    public final String previewImageUrl;

    public ChannelMetadata(String cachedLogoUrl, String cachedPreviewImageUrl, Integer videoWidth, Integer videoHeight, String videoCodecLabel, String audioCodecLabel, String dynamicRange, long updatedAtEpochMs) {
        super(cachedLogoUrl, cachedPreviewImageUrl, videoWidth, videoHeight, videoCodecLabel, audioCodecLabel, dynamicRange, updatedAtEpochMs);
        this.logoUrl = cachedLogoUrl;
        this.previewImageUrl = cachedPreviewImageUrl;
    }
}
