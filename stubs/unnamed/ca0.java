// Stand-in for Media3's ExtractorOutput under the short name the renamed WAV reader writes to; I is
// seekMap.
package unnamed;

public interface ca0 extends ExtractorOutput {
    default void I(SeekMap seekMap) {
        seekMap(seekMap);
    }
}
