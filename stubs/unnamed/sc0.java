// Stand-in for Media3's Format built from the short-named builder (rc0); format is the Format2 with
// the same values.
package unnamed;

public final class sc0 {
    public final Format2 format;

    public sc0(rc0 builder) {
        FormatBuilder b = new FormatBuilder();
        b.containerMimeType = builder.m;
        b.sampleMimeType = builder.n;
        b.averageBitrate = builder.h;
        b.peakBitrate = builder.i;
        b.maxInputSize = builder.o;
        b.channelCount = builder.F;
        b.sampleRate = builder.G;
        b.pcmEncoding = builder.H;
        this.format = new Format2(b);
    }
}
