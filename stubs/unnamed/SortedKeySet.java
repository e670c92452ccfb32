// Stand-in for Guava's AbstractMapBasedMultimap.SortedKeySet, as the renamed build calls it.
package unnamed;

import java.util.SortedMap;

public class SortedKeySet extends KeySet {
    public SortedKeySet(ArrayListMultimap multimap, SortedMap map) {
        super(multimap, map);
    }
}
