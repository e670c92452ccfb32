/*
 * A read-only multimap whose keys map to immutable lists through a KeyLookup. The total entry
 * count is supplied by the constructor rather than computed. Lookups go straight to the backing
 * map, and absent keys yield the shared empty list instead of null. Mutating calls throw
 * UnsupportedOperationException. The internal hooks for a disallowed map and an entry set throw
 * AssertionError, because views are built through createValues and entryIterator instead.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class FrozenMultimap extends BaseTask implements Multimap, Serializable {
    public final transient KeyLookup backingMap;
    public final transient int entryCount;

    /**
     * count is returned as-is by size, so the caller must pass the total number of values across
     * all lists.
     */
    public FrozenMultimap(KeyLookup map, int count) {
        super(0);
        this.backingMap = map;
        this.entryCount = count;
    }

    @Override
    public final Collection values() {
        return (FrozenCollection) super.values();
    }

    @Override
    public Map asMap() {
        return getBackingMap();
    }

    @Override
    public final boolean containsValue(Object o) {
        // A null argument returns false without consulting the lists.
        return o != null && super.containsValue(o);
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Map disallowedMap() {
        throw new AssertionError("should never be called");
    }

    @Override
    public final Collection createValues() {
        return new ValuesView(this);
    }

    @Override
    public final Set createEntries() {
        throw new AssertionError("unreachable");
    }

    @Override
    public final Iterator entryIterator() {
        return new EntryIterator2(this);
    }

    public BackingMap getBackingMap() {
        return this.backingMap;
    }

    @Override
    public final ImmutableList get(Object o) {
        ImmutableList immutableList = (ImmutableList) this.backingMap.get(o);
        if (immutableList == null) {
            EmptyMarker emptyMarker = ImmutableList.EMPTY_MARKER;
            return EmptyList.INSTANCE;
        }
        return immutableList;
    }

    @Override
    public final Set keySet() {
        return this.backingMap.keySet();
    }

    @Override
    public final boolean remove(Object obj, Object obj2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int size() {
        return this.entryCount;
    }
}
