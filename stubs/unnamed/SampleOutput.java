// Stand-in for Media3's TrackOutput under the name the renamed MPEG-2 reader writes to: a track
// output handed out by a TrackProvider, passing everything to the extractor output's track.
package unnamed;

public final class SampleOutput implements TrackOutput {
    public final TrackOutput output;

    public SampleOutput(TrackOutput output) {
        this.output = output;
    }

    public void format(StreamFormat format) {
        output.format(format.format);
    }

    @Override
    public void seekMap(Format2 format) {
        output.seekMap(format);
    }

    @Override
    public int sampleData(ExtractorInput input, int length, boolean allowEndOfInput) {
        return output.sampleData(input, length, allowEndOfInput);
    }

    @Override
    public void format(ParsableByteArray data, int length, int part) {
        output.format(data, length, part);
    }

    @Override
    public void writeSampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
        output.writeSampleMetadata(timeUs, flags, size, offset, cryptoData);
    }
}
