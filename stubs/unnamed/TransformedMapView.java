// Stand-in for Guava's Maps.transformEntries view, as the renamed build calls it: values pass through
// the transformer, with their key, when read.
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class TransformedMapView extends AbstractMap {
    public final Map fromMap;
    public final ValuesTransformer transformer;

    public TransformedMapView(Map fromMap, ValuesTransformer transformer) {
        this.fromMap = fromMap;
        this.transformer = transformer;
    }

    @Override
    public int size() {
        return fromMap.size();
    }

    @Override
    public boolean containsKey(Object key) {
        return fromMap.containsKey(key);
    }

    @Override
    public Object get(Object key) {
        Object value = fromMap.get(key);
        return value != null || fromMap.containsKey(key) ? transformer.transform(key, value) : null;
    }

    @Override
    public Object remove(Object key) {
        return fromMap.containsKey(key) ? transformer.transform(key, fromMap.remove(key)) : null;
    }

    @Override
    public Set keySet() {
        return fromMap.keySet();
    }

    @Override
    public void clear() {
        fromMap.clear();
    }

    @Override
    public Set entrySet() {
        return new AbstractSet() {
            @Override
            public Iterator iterator() {
                final Iterator entries = fromMap.entrySet().iterator();
                return new Iterator() {
                    @Override
                    public boolean hasNext() {
                        return entries.hasNext();
                    }

                    @Override
                    public Object next() {
                        Map.Entry entry = (Map.Entry) entries.next();
                        // Guava's transformed entries call the transformer again on each getValue,
                        // so they follow later changes to fromMap; here each value is transformed
                        // once, when next returns its entry.
                        return new SimpleImmutableEntry(entry.getKey(), transformer.transform(entry.getKey(), entry.getValue()));
                    }

                    @Override
                    public void remove() {
                        entries.remove();
                    }
                };
            }

            @Override
            public int size() {
                return fromMap.size();
            }
        };
    }
}
