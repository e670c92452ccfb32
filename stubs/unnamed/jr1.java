// Stand-in for Guava's ImmutableCollection, kept under the shrunk build's short name: an
// unchangeable list; o is the empty one.
package unnamed;

import java.util.AbstractList;

public abstract class jr1 extends AbstractList {
    public static final ul0 o = ul0.EMPTY;
}
