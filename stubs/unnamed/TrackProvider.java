// Stand-in for Media3's ExtractorOutput under the name the renamed MPEG-2 reader takes it: hands
// out the tracks of the extractor output as SampleOutputs.
package unnamed;

public final class TrackProvider {
    public final ExtractorOutput output;

    public TrackProvider(ExtractorOutput output) {
        this.output = output;
    }

    public SampleOutput track(int id, int type) {
        return new SampleOutput(output.track(id, type));
    }
}
