// Stand-in for Kotlin's kotlin.collections.builders.ListBuilder (buildList), as the renamed build calls it: a
// list filled by add and then frozen; build returns the same list, read-only from then on.
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.RandomAccess;

public class ListBuilder extends AbstractList implements RandomAccess {
    private final ArrayList items = new ArrayList();
    private boolean frozen;

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void add(int index, Object element) {
        checkMutable();
        items.add(index, element);
    }

    @Override
    public Object set(int index, Object element) {
        checkMutable();
        return items.set(index, element);
    }

    @Override
    public Object remove(int index) {
        checkMutable();
        return items.remove(index);
    }

    private void checkMutable() {
        if (frozen) {
            throw new UnsupportedOperationException();
        }
    }

    /** Freezes this list and returns it. */
    public ListBuilder freeze() {
        frozen = true;
        return this;
    }

    /** A read-only copy of the elements, for callers that want an immutable list. */
    public ReadOnlyList build() {
        // Kotlin's ListBuilder.build freezes the builder and returns it; here freeze does that,
        // while build copies the elements into a ReadOnlyList and leaves this list writable.
        return new ReadOnlyList(items.toArray());
    }
}
