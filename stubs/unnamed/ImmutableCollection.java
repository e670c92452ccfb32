// Stand-in for Guava's ImmutableCollection: an unchangeable list; EMPTY_LIST is the empty one.
package unnamed;

import java.util.AbstractList;

public abstract class ImmutableCollection extends AbstractList {
    public static final ImmutableArrayList EMPTY_LIST = ImmutableArrayList.EMPTY;
}
