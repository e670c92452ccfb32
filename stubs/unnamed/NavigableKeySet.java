// Stand-in for Guava's AbstractMapBasedMultimap.NavigableKeySet, as the renamed build calls it.
package unnamed;

import java.util.NavigableMap;

public final class NavigableKeySet extends SortedKeySet {
    public NavigableKeySet(ArrayListMultimap multimap, NavigableMap map) {
        super(multimap, map);
    }
}
