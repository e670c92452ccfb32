// Stand-in for Guava's ImmutableMap, as the renamed build calls it; holds the served map.
package unnamed;

import com.google.common.collect.ImmutableMap;

public final class ImmutableLookup {
    public static final ImmutableLookup EMPTY = new ImmutableLookup(ImmutableMap.of());

    public final ImmutableMap map;

    public ImmutableLookup(ImmutableMap map) {
        this.map = map;
    }

    public Object get(Object key) {
        return map.get(key);
    }
}
