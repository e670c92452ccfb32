// Stand-in for Media3's BundledChunkExtractor.BindingTrackOutput: the output of one track of a
// chunk, bound to the current chunk's track output. Samples at or after endTimeUs go to the
// discarding fakeTrackOutput; the format takes the manifest's values where it leaves them unset.
package unnamed;

/**
 * Nothing here binds trackOutput or sets endTimeUs; Media3's bind(provider, endTimeUs) does both
 * and sends the last sampleFormat to the newly bound output.
 */
public final class BindingTrackOutput implements TrackOutput {
    public final int id;
    public final int type;
    public final Format2 manifestFormat;
    public final Assertions drmSessionManager;
    public final DiscardOutput fakeTrackOutput = new DiscardOutput();
    public Format2 sampleFormat;
    public TrackOutput trackOutput;
    public long endTimeUs;

    public BindingTrackOutput(int id, int type, Format2 manifestFormat, Assertions drmSessionManager) {
        this.id = id;
        this.type = type;
        this.manifestFormat = manifestFormat;
        this.drmSessionManager = drmSessionManager;
    }

    @Override
    public void seekMap(Format2 format) {
        Format2 manifest = this.manifestFormat;
        if (manifest != null) {
            format = format.mergeWith(manifest);
        }
        this.sampleFormat = format;
        this.trackOutput.format(format);
    }

    @Override
    public int sampleData(ExtractorInput input, int length, boolean allowEndOfInput) {
        return this.trackOutput.sampleData(input, length, allowEndOfInput);
    }

    @Override
    public void format(ParsableByteArray data, int length, int part) {
        this.trackOutput.format(data, length, part);
    }

    @Override
    public void writeSampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
        long end = this.endTimeUs;
        if (end != -9223372036854775807L && timeUs >= end) {
            this.trackOutput = this.fakeTrackOutput;
        }
        this.trackOutput.writeSampleMetadata(timeUs, flags, size, offset, cryptoData);
    }
}
