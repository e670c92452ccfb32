// Stand-in for Guava's AbstractMapBasedMultimap.AsMap, as ArrayListMultimap uses it: each key maps to
// its values, as the multimap's live list.
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class AsMap extends AbstractMap {
    public final ArrayListMultimap multimap;
    public final Map map;

    public AsMap(ArrayListMultimap multimap, Map map) {
        this.multimap = multimap;
        this.map = map;
    }

    @Override
    public Object get(Object key) {
        return map.containsKey(key) ? multimap.get(key) : null;
    }

    @Override
    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    /** The removed values, as a copy; the multimap's size drops by their count. */
    @Override
    public Object remove(Object key) {
        Collection removed = (Collection) map.remove(key);
        if (removed == null) {
            return null;
        }
        ArrayList copy = new ArrayList(removed);
        multimap.size -= removed.size();
        removed.clear();
        return copy;
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public Set keySet() {
        return multimap.keySet();
    }

    @Override
    public void clear() {
        multimap.clear();
    }

    @Override
    public Set entrySet() {
        return new AbstractSet() {
            @Override
            public Iterator iterator() {
                final Iterator entries = map.entrySet().iterator();
                return new Iterator() {
                    private Collection current;

                    @Override
                    public boolean hasNext() {
                        return entries.hasNext();
                    }

                    @Override
                    public Object next() {
                        Map.Entry entry = (Map.Entry) entries.next();
                        current = (Collection) entry.getValue();
                        return new SimpleImmutableEntry(entry.getKey(), multimap.get(entry.getKey()));
                    }

                    @Override
                    public void remove() {
                        entries.remove();
                        multimap.size -= current.size();
                        current.clear();
                    }
                };
            }

            @Override
            public int size() {
                return map.size();
            }
        };
    }
}
