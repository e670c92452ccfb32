// Stand-in for Guava's RegularImmutableList, as the renamed build calls it: the shared empty list.
package unnamed;

import com.google.common.collect.ImmutableList;

public final class ArraySequence {
    public static final ImmutableList EMPTY = ImmutableList.of();

    private ArraySequence() {
    }
}
