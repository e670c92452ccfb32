// Stand-in for Guava's ImmutableList as built by its Builder, as the renamed build calls it.
package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

public final class ReadOnlyList extends AbstractList implements RandomAccess {
    private final Object[] items;

    /**
     * Unlike Guava, null items are accepted here.
     */
    public ReadOnlyList(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
