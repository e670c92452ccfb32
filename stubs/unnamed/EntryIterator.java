// Stand-in for Guava's AbstractMapBasedMultimap entry iterator, as ArrayListMultimap uses it.
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public final class EntryIterator implements Iterator {
    private final ArrayListMultimap multimap;
    private final Iterator keys;
    private Object key;
    private Collection collection;
    private Iterator values = Collections.emptyIterator();

    public EntryIterator(ArrayListMultimap multimap, int unused) {
        this.multimap = multimap;
        this.keys = multimap.map.entrySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return values.hasNext() || keys.hasNext();
    }

    @Override
    public Object next() {
        // Loops past keys with empty collections; Guava's iterator takes one key per call, since
        // its map never keeps an empty collection.
        while (!values.hasNext()) {
            if (!keys.hasNext()) {
                throw new NoSuchElementException();
            }
            Map.Entry entry = (Map.Entry) keys.next();
            key = entry.getKey();
            collection = (Collection) entry.getValue();
            values = collection.iterator();
        }
        return new AbstractMap.SimpleImmutableEntry(key, values.next());
    }

    /** Removes the last value; a key left without values leaves the map. */
    @Override
    public void remove() {
        values.remove();
        multimap.size--;
        if (collection.isEmpty()) {
            keys.remove();
        }
    }
}
