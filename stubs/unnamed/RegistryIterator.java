// Stand-in for androidx.arch.core's SafeIterableMap ascending iterator, as the renamed build calls it:
// it walks the map's entries in order.
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public final class RegistryIterator implements Iterator<Map.Entry> {
    public final RegistryMap map;
    public int next;

    public RegistryIterator(RegistryMap map) {
        this.map = map;
    }

    @Override
    public boolean hasNext() {
        return next < map.entries.size();
    }

    @Override
    public Map.Entry next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Unlike SafeIterableMap, entries removed mid-walk don't adjust this index.
        return map.entries.get(next++);
    }
}
