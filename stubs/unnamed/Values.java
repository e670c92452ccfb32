// Stand-in for Guava's multimap values view, as the renamed build calls it.
package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

public final class Values extends AbstractCollection {
    public final AbstractMultimap multimap;

    public Values(int unused, AbstractMultimap multimap) {
        this.multimap = multimap;
    }

    @Override
    public Iterator iterator() {
        final Iterator entries = multimap.entryIterator();
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return entries.hasNext();
            }

            @Override
            public Object next() {
                return ((Map.Entry) entries.next()).getValue();
            }

            @Override
            public void remove() {
                entries.remove();
            }
        };
    }

    @Override
    public int size() {
        return multimap.size();
    }

    @Override
    public boolean contains(Object o) {
        return multimap.containsValue(o);
    }

    @Override
    public void clear() {
        multimap.clear();
    }
}
