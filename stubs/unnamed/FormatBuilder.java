// Stand-in for Media3's Format.Builder, as the renamed build calls it: its fields are set
// directly. initData is the build's second name for initializationData.
package unnamed;

public final class FormatBuilder {
    public String id = null;
    public String label = null;
    public String language = null;
    public int selectionFlags = 0;
    public int roleFlags = 0;
    public int averageBitrate = -1;
    public int peakBitrate = -1;
    public String codecs = null;
    public Object metadata = null;
    public String containerMimeType = null;
    public String sampleMimeType = null;
    public int maxInputSize = -1;
    public int maxPictureBuffer = -1;
    public java.util.List initializationData = null;
    public Object drmInitData = null;
    public long subsampleOffsetUs = 9223372036854775807L;
    public int width = -1;
    public int height = -1;
    public float frameRate = -1f;
    public int rotation = 0;
    public float pixelAspectRatio = 1f;
    public Object cropRect = null;
    public int temporalLayers = -1;
    public int channelCount = -1;
    public int sampleRate = -1;
    public int pcmEncoding = -1;
    public int encoderDelay = 0;
    public int encoderPadding = 0;
    public int accessibilityChannel = -1;
    public int cueReplacementBehavior = 1;
    public Object extras = null;
    /**
     * Unlike the single Media3 field it names, initData is separate here: neither constructor sets
     * it, so it stays null even after the copy constructor fills initializationData.
     */
    public java.util.List initData;

    public FormatBuilder() {
    }

    /**
     * Copies only these fields; Media3's builder also carries colorInfo, stereoMode,
     * projectionData and cryptoType.
     */
    public FormatBuilder(Format2 format) {
        this.id = format.id;
        this.label = format.label;
        this.language = format.language;
        this.selectionFlags = format.selectionFlags;
        this.roleFlags = format.roleFlags;
        this.averageBitrate = format.averageBitrate;
        this.peakBitrate = format.peakBitrate;
        this.codecs = format.codecs;
        this.metadata = format.metadata;
        this.containerMimeType = format.containerMimeType;
        this.sampleMimeType = format.sampleMimeType;
        this.maxInputSize = format.maxInputSize;
        this.maxPictureBuffer = format.maxPictureBuffer;
        this.initializationData = format.initializationData;
        this.drmInitData = format.drmInitData;
        this.subsampleOffsetUs = format.subsampleOffsetUs;
        this.width = format.width;
        this.height = format.height;
        this.frameRate = format.frameRate;
        this.rotation = format.rotation;
        this.pixelAspectRatio = format.pixelAspectRatio;
        this.cropRect = format.cropRect;
        this.temporalLayers = format.temporalLayers;
        this.channelCount = format.channelCount;
        this.sampleRate = format.sampleRate;
        this.pcmEncoding = format.pcmEncoding;
        this.encoderDelay = format.encoderDelay;
        this.encoderPadding = format.encoderPadding;
        this.accessibilityChannel = format.accessibilityChannel;
        this.cueReplacementBehavior = format.cueReplacementBehavior;
        this.extras = format.extras;
    }

    public Format2 build() {
        return new Format2(this);
    }
}
