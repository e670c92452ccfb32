// Stand-in for the marker type of Guava's ImmutableList the renamed build reads (ul0.MARKER).
package unnamed;

public interface ListMarker {
}
