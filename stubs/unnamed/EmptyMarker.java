// Stand-in for Guava's empty-iterator marker type, as the renamed build calls it.
package unnamed;

public interface EmptyMarker {
    EmptyMarker EMPTY = ImmutableList.EMPTY_ITR;
}
