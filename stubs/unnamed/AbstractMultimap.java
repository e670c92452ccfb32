// Stand-in for Guava's AbstractMultimap, as the renamed build calls it: views are made once, on
// first use, by the create methods.
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class AbstractMultimap implements Multimap {
    private transient Map asMap;
    private transient Set keySet;
    private transient Collection values;
    private transient Collection entries;

    public AbstractMultimap(int unused) {
    }

    /** Every key-value pair, as Map.Entry objects. */
    public abstract Iterator entryIterator();

    @Override
    public boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public boolean containsKey(Object key) {
        return asMap().containsKey(key);
    }

    @Override
    public boolean containsValue(Object value) {
        for (Object collection : asMap().values()) {
            if (((Collection) collection).contains(value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean put(Object key, Object value) {
        return get(key).add(value);
    }

    @Override
    public boolean remove(Object key, Object value) {
        Collection collection = (Collection) asMap().get(key);
        return collection != null && collection.remove(value);
    }

    @Override
    public Map asMap() {
        Map result = asMap;
        if (result == null) {
            result = createAsMap();
            asMap = result;
        }
        return result;
    }

    /**
     * Throws unless a subclass overrides it, while Guava declares createAsMap abstract.
     */
    public Map createAsMap() {
        return disallowedMap();
    }

    public Map disallowedMap() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Set keySet() {
        Set result = keySet;
        if (result == null) {
            result = createKeySet();
            keySet = result;
        }
        return result;
    }

    public Set createKeySet() {
        return asMap().keySet();
    }

    @Override
    public Collection values() {
        Collection result = values;
        if (result == null) {
            result = createValues();
            values = result;
        }
        return result;
    }

    public Collection createValues() {
        return new Values(0, this);
    }

    @Override
    public Collection entries() {
        Collection result = entries;
        if (result == null) {
            result = createEntries();
            entries = result;
        }
        return result;
    }

    public Collection createEntries() {
        return new AbstractCollection() {
            @Override
            public Iterator iterator() {
                return entryIterator();
            }

            @Override
            public int size() {
                return AbstractMultimap.this.size();
            }
        };
    }

    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof Multimap && asMap().equals(((Multimap) o).asMap());
    }

    @Override
    public int hashCode() {
        return asMap().hashCode();
    }

    @Override
    public String toString() {
        return asMap().toString();
    }
}
