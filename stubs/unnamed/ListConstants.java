// Stand-in for the shared empty Guava ImmutableList the renamed build reads.
package unnamed;

public final class ListConstants {
    public static final ul0 DEFAULT = ul0.EMPTY;

    private ListConstants() {
    }
}
