// Stand-in for Guava's ImmutableMultimap values view, as the renamed build calls it.
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ValuesView extends FrozenCollection {
    public final FrozenMultimap multimap;

    public ValuesView(FrozenMultimap multimap) {
        this.multimap = multimap;
    }

    @Override
    public Iterator iterator() {
        final Iterator entries = multimap.entryIterator();
        return new BaseIterator() {
            @Override
            public boolean hasNext() {
                return entries.hasNext();
            }

            @Override
            public Object next() {
                return ((Map.Entry) entries.next()).getValue();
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
}
