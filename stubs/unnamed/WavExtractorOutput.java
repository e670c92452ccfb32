// Stand-in for Media3's ExtractorOutput under the name the WAV reader writes to; it is the
// ExtractorOutput of the build.
package unnamed;

public interface WavExtractorOutput extends ExtractorOutput {
}
