// Stand-in for Guava's AbstractMapBasedMultimap.WrappedList, as ArrayListMultimap uses it: a key's
// values; changes count in the multimap's size, and the list joins the map when its first value is
// added and leaves it when its last is removed.
package unnamed;

import java.util.AbstractList;
import java.util.List;

public class WrappedList extends AbstractList {
    public final ArrayListMultimap multimap;
    public final Object key;
    public List delegate;

    /**
     * The ancestor argument is ignored in this stub; in Guava a list made by subList keeps its
     * parent as ancestor and refreshes, joins and leaves the map through it.
     */
    public WrappedList(ArrayListMultimap multimap, Object key, List delegate, Object ancestor) {
        this.multimap = multimap;
        this.key = key;
        this.delegate = delegate;
    }

    /** An empty list may have been replaced in the map by another list for the same key. */
    private void refresh() {
        if (delegate.isEmpty()) {
            Object current = multimap.map.get(key);
            if (current != null) {
                delegate = (List) current;
            }
        }
    }

    @Override
    public Object get(int index) {
        refresh();
        return delegate.get(index);
    }

    @Override
    public int size() {
        refresh();
        return delegate.size();
    }

    @Override
    public Object set(int index, Object element) {
        refresh();
        return delegate.set(index, element);
    }

    @Override
    public void add(int index, Object element) {
        refresh();
        boolean wasEmpty = delegate.isEmpty();
        delegate.add(index, element);
        multimap.size++;
        if (wasEmpty) {
            multimap.map.put(key, delegate);
        }
    }

    @Override
    public Object remove(int index) {
        refresh();
        Object removed = delegate.remove(index);
        multimap.size--;
        if (delegate.isEmpty()) {
            multimap.map.remove(key);
        }
        return removed;
    }
}
