// Stand-in for Guava's ImmutableList.Builder, as the renamed build calls it.
package unnamed;

import java.util.ArrayList;

public class ImmutableListBuilder {
    private final ArrayList items = new ArrayList();

    /** A null element throws. */
    public ImmutableListBuilder add(Object element) {
        element.getClass();
        items.add(element);
        return this;
    }

    public ImmutableList build() {
        Object[] array = items.toArray();
        return ImmutableList.fromArray(array.length, array);
    }
}
