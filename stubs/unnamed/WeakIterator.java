// Stand-in for androidx.collection's index-based ArraySet iterator, as the renamed build calls it.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class WeakIterator implements Iterator {
    private final WeakReferenceSet set;
    private int index;
    private boolean canRemove;

    public WeakIterator(WeakReferenceSet set) {
        this.set = set;
    }

    @Override
    public boolean hasNext() {
        return index < set.items.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        canRemove = true;
        return set.items.get(index++);
    }

    @Override
    public void remove() {
        if (!canRemove) {
            throw new IllegalStateException();
        }
        set.items.remove(--index);
        canRemove = false;
    }
}
