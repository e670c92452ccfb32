// Stand-in for Guava's AbstractMapBasedMultimap.NavigableAsMap, as the renamed build calls it.
package unnamed;

import java.util.NavigableMap;

public final class NavigableAsMap extends SortedAsMap {
    public NavigableAsMap(ArrayListMultimap multimap, NavigableMap map) {
        super(multimap, map);
    }
}
