/*
 * A multimap that stores each key's values as a List inside a backing Map, with the total value
 * count kept separately in size. The views from asMap and keySet are chosen by the backing map's
 * type (navigable, sorted or plain), so the map's ordering carries through to them. get never
 * returns null. It wraps the stored list, or a new list from listFactory for an absent key, in a
 * list view built with this multimap and the key.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.RandomAccess;
import java.util.Set;
import java.util.SortedMap;

public final class ArrayListMultimap extends AbstractMultimap implements Multimap, Serializable {
    public transient int size;
    public transient CollectionSupplier listFactory;
    public final transient Map map;

    public ArrayListMultimap(Map map) {
        super(0);
        // size starts at zero, so it only matches the stored values when the backing map begins
        // empty, which is what this argument check tests.
        Assertions3.checkArgument(map.isEmpty());
        this.map = map;
    }

    @Override
    public final void clear() {
        Map map = this.map;
        Collection<Collection> values = map.values();
        // Each value list is emptied before the map is cleared. List views already handed out by
        // get share those list objects, so they see empty lists rather than the old values.
        for (Collection collection : values) {
            collection.clear();
        }
        map.clear();
        // Resets the running total that is kept next to the map.
        this.size = 0;
    }

    @Override
    public final Map asMap() {
        Map map = this.map;
        // NavigableMap is tested before SortedMap because every NavigableMap is also a SortedMap.
        // In the other order the navigable view would never be chosen.
        if (map instanceof NavigableMap) {
            NavigableAsMap navigableAsMap = new NavigableAsMap(this, (NavigableMap) map);
            return navigableAsMap;
        } else if (map instanceof SortedMap) {
            SortedAsMap sortedAsMap = new SortedAsMap(this, (SortedMap) map);
            return sortedAsMap;
        } else {
            AsMap asMap = new AsMap(this, map);
            return asMap;
        }
    }

    @Override
    public final Collection values() {
        Values values = new Values(0, this);
        return values;
    }

    @Override
    public final Set keySet() {
        Map map = this.map;
        if (map instanceof NavigableMap) {
            NavigableKeySet navigableKeySet = new NavigableKeySet(this, (NavigableMap) map);
            return navigableKeySet;
        } else if (map instanceof SortedMap) {
            SortedKeySet sortedKeySet = new SortedKeySet(this, (SortedMap) map);
            return sortedKeySet;
        } else {
            KeySet keySet = new KeySet(this, map);
            return keySet;
        }
    }

    @Override
    public final Iterator entryIterator() {
        EntryIterator entryIterator = new EntryIterator(this, 1);
        return entryIterator;
    }

    @Override
    public final Collection get(Object key) {
        Map map = this.map;
        Object existing = map.get(key);
        Collection collection = (Collection) existing;
        if (existing == null) {
            // For an absent key, listFactory must already be set or this call fails. The new list
            // is not put into the map here.
            collection = createCollection();
        }
        Object current = collection;
        List list = (List) current;
        // The wrapper type depends on whether the list implements RandomAccess, as an ArrayList
        // does.
        if (list instanceof RandomAccess) {
            WrappedRandomAccessList wrappedRandomAccessList = new WrappedRandomAccessList(this, key, list, null);
            return wrappedRandomAccessList;
        }
        WrappedList wrappedList = new WrappedList(this, key, list, null);
        return wrappedList;
    }

    public final Collection createCollection() {
        CollectionSupplier collectionSupplier = this.listFactory;
        // The supplier's result is cast to List, so a supplier that returns another kind of
        // Collection fails with ClassCastException.
        Object created = collectionSupplier.get();
        List arrayList = (List) created;
        return arrayList;
    }

    @Override
    public final int size() {
        int i = this.size;
        return i;
    }
}
