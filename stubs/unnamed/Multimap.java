// Stand-in for Guava's Multimap, as the renamed build calls it.
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public interface Multimap {
    int size();

    boolean isEmpty();

    boolean containsKey(Object key);

    boolean containsValue(Object value);

    Collection get(Object key);

    boolean put(Object key, Object value);

    boolean remove(Object key, Object value);

    void clear();

    Set keySet();

    Collection values();

    Collection entries();

    Map asMap();
}
