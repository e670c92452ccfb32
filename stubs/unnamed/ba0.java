// Stand-in for Media3's ExtractorInput under the short name the renamed WAV reader takes it by; it
// is the ExtractorInput of the build.
package unnamed;

public interface ba0 extends ExtractorInput {
}
