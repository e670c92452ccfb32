// Stand-in for Media3's Format built from the WAV reader's builder (PcmFormatBuilder); format is the
// Format2 with the same values.
package unnamed;

public final class PcmFormat {
    public final Format2 format;

    public PcmFormat(PcmFormatBuilder builder) {
        FormatBuilder b = new FormatBuilder();
        b.containerMimeType = builder.containerMimeType;
        b.sampleMimeType = builder.sampleMimeType;
        b.averageBitrate = builder.averageBitrate;
        b.peakBitrate = builder.peakBitrate;
        b.maxInputSize = builder.maxInputSize;
        b.channelCount = builder.channelCount;
        b.sampleRate = builder.sampleRate;
        b.pcmEncoding = builder.pcmEncoding;
        this.format = new Format2(b);
    }
}
