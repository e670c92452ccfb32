// Stand-in for Media3's WavExtractor.OutputWriter under its short names: a writes sample data from
// the input (true once size bytes are consumed or the input ends), b starts the data chunk (its
// start and end positions), c resets to a time.
package unnamed;

public interface ho2 {
    boolean a(ba0 input, long size);

    void b(int dataStartPosition, long dataEndPosition);

    void c(long timeUs);
}
