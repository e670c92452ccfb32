// Stand-in for Guava's ImmutableList.copyOf, as the renamed build calls it.
package unnamed;

import java.util.Collection;

public final class ListCopies {
    private ListCopies() {
    }

    public static ImmutableList copyOf(Collection items) {
        return ImmutableList.copyOf(items);
    }
}
