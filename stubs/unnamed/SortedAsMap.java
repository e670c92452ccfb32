// Stand-in for Guava's AbstractMapBasedMultimap.SortedAsMap, as the renamed build calls it.
package unnamed;

import java.util.SortedMap;

public class SortedAsMap extends AsMap {
    public SortedAsMap(ArrayListMultimap multimap, SortedMap map) {
        super(multimap, map);
    }
}
