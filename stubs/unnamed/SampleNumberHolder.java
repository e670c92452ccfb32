// Stand-in for Media3's FlacFrameReader.SampleNumberHolder, as the renamed build calls it.
package unnamed;

public final class SampleNumberHolder {
    public long sampleNumber;
}
