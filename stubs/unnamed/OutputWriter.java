// Stand-in for Media3's WavExtractor.OutputWriter: sampleData writes sample data from the input
// (true once size bytes are consumed or the input ends), init starts the data chunk (its start and
// end positions), reset resets to a time.
package unnamed;

public interface OutputWriter {
    boolean sampleData(WavExtractorInput input, long size);

    void init(int dataStartPosition, long dataEndPosition);

    void reset(long timeUs);
}
