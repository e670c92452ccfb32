// Stand-in for the marker type of Guava's ImmutableList the renamed build reads (ImmutableArrayList.MARKER).
package unnamed;

public interface ListMarker {
}
