// Stand-in for Media3's DiscardingTrackOutput under the name the renamed build's placeholder
// extractor output hands out; it is DiscardOutput.
package unnamed;

public final class NullTrackOutput extends DiscardOutput {
}
