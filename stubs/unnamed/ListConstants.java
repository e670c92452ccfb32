// Stand-in for the shared empty Guava ImmutableList the renamed build reads.
package unnamed;

public final class ListConstants {
    public static final ImmutableArrayList DEFAULT = ImmutableArrayList.EMPTY;

    private ListConstants() {
    }
}
