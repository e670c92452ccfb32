// Stand-in for Media3's ExtractorInput under the name the WAV reader takes it by; it is the
// ExtractorInput of the build.
package unnamed;

public interface WavExtractorInput extends ExtractorInput {
}
