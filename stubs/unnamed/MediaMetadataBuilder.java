// Stand-in for Media3's MediaMetadata.Builder, as the renamed build calls it (TrackFormat builds
// from it): its fields are set directly; null means not set.
package unnamed;

public final class MediaMetadataBuilder {
    public CharSequence id;
    public CharSequence label;
    public CharSequence language;
    public CharSequence description;
    public CharSequence roleFlags;
    public byte[] initData;
    public Integer width;
    public Integer height;
    public Integer channelCount;
    public Integer sampleRate;
    public Boolean enabled;
    public Integer bitrate;
    public Integer maxInputSize;
    public Integer pcmEncoding;
    public Integer encoderDelay;
    public Integer encoderPadding;
    public Integer maxSubLayers;
    public CharSequence sampleMimeType;
    public CharSequence containerMimeType;
    public CharSequence codecs;
    public Integer accessibilityChannel;
    public Integer cueFlags;
    public CharSequence metadataLabel;
    public CharSequence comment;
    public Integer rotation;
    public ImmutableArrayList extras;

    public MediaMetadataBuilder() {
    }
}
