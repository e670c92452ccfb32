// Stand-in for androidx.collection.ArraySet as AppCompatDelegate keeps its live delegates in it.
package unnamed;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;

public final class WeakReferenceSet extends AbstractSet {
    /**
     * Items iterate in insertion order here, while androidx ArraySet orders them by hash code.
     */
    public final ArrayList items = new ArrayList();

    @Override
    public boolean add(Object item) {
        if (items.contains(item)) {
            return false;
        }
        return items.add(item);
    }

    @Override
    public boolean remove(Object item) {
        return items.remove(item);
    }

    @Override
    public Iterator iterator() {
        return new WeakIterator(this);
    }

    @Override
    public int size() {
        return items.size();
    }
}
