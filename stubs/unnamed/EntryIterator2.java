// Stand-in for Guava's ImmutableMultimap entry iterator, as the renamed build calls it.
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public final class EntryIterator2 extends BaseIterator {
    private final Iterator keys;
    private Object key;
    private Iterator values = Collections.emptyIterator();

    public EntryIterator2(FrozenMultimap multimap) {
        this.keys = multimap.backingMap.entrySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return values.hasNext() || keys.hasNext();
    }

    @Override
    public Object next() {
        // Loops past empty collections; Guava's iterator takes one key per call, as each has
        // values.
        while (!values.hasNext()) {
            if (!keys.hasNext()) {
                throw new NoSuchElementException();
            }
            Map.Entry entry = (Map.Entry) keys.next();
            key = entry.getKey();
            values = ((Collection) entry.getValue()).iterator();
        }
        return new AbstractMap.SimpleImmutableEntry(key, values.next());
    }
}
