// Stand-in for Guava's AbstractMapBasedMultimap.KeySet, as ArrayListMultimap uses it: removing a key
// removes all its values.
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class KeySet extends AbstractSet {
    public final ArrayListMultimap multimap;
    public final Map map;

    public KeySet(ArrayListMultimap multimap, Map map) {
        this.multimap = multimap;
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        final Iterator entries = map.entrySet().iterator();
        return new Iterator() {
            private Map.Entry current;

            @Override
            public boolean hasNext() {
                return entries.hasNext();
            }

            @Override
            public Object next() {
                current = (Map.Entry) entries.next();
                return current.getKey();
            }

            @Override
            public void remove() {
                // If this is called before next, current is null and this throws
                // NullPointerException; Guava's key set iterator throws IllegalStateException in
                // that case.
                Collection values = (Collection) current.getValue();
                entries.remove();
                multimap.size -= values.size();
                values.clear();
            }
        };
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean contains(Object key) {
        return map.containsKey(key);
    }

    @Override
    public boolean remove(Object key) {
        Collection values = (Collection) map.remove(key);
        if (values == null) {
            return false;
        }
        multimap.size -= values.size();
        values.clear();
        return true;
    }

    @Override
    public void clear() {
        multimap.clear();
    }
}
