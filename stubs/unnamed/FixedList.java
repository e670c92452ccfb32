// Stand-in for Guava's ImmutableList, as the renamed build calls it where it reads Media3's list
// constants: a fixed copy of the items.
package unnamed;

import java.util.Collection;

public final class FixedList extends ImmutableList {
    private final Object[] items;

    public FixedList(Collection items) {
        // Null items are kept, while Guava's ImmutableList throws NullPointerException for null
        // elements.
        this.items = items.toArray();
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= items.length) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + items.length);
        }
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
