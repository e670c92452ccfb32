// Stand-in for Media3's MP4 SampleSizeBox reader, as the renamed build calls it: the sample count,
// the fixed sample size (C.LENGTH_UNSET when sizes vary) and the next sample's size.
package unnamed;

public interface SampleSource {
    int getLength();

    int getIndex();

    int readValue();
}
