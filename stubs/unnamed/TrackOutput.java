// Stand-in for Media3's TrackOutput (androidx.media3.extractor), as the renamed build calls it.
// The build calls each of its operations under two names; an output implements one name of each
// pair and the other hands on to it.
package unnamed;

public interface TrackOutput {
    /** The track's format. */
    void seekMap(Format2 format);

    /** Sample bytes read from an input; returns the count read, or -1 at the end of input. */
    int sampleData(ExtractorInput input, int length, boolean allowEndOfInput);

    /** Sample bytes taken from a buffer. */
    void format(ParsableByteArray data, int length, int part);

    /** Ends a sample: its time, flags, size, offset from the end of the written data, and crypto. */
    void writeSampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData);

    default void format(Format2 format) {
        seekMap(format);
    }

    default int appendSample(ExtractorInput input, int length, boolean allowEndOfInput) {
        return sampleData(input, length, allowEndOfInput);
    }

    default void sampleData(int length, ParsableByteArray data) {
        format(data, length, 0);
    }

    default void sendFormat(int length, ParsableByteArray data) {
        format(data, length, 0);
    }

    default void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
        writeSampleMetadata(timeUs, flags, size, offset, cryptoData);
    }

    default void flush(long timeUs) {
    }
}
