// Stand-in for Guava's ImmutableMap.copyOf, as the renamed build calls it.
package unnamed;

import java.util.Map;

public final class ImmutableMaps {
    private ImmutableMaps() {
    }

    public static Map copyOf(Map map) {
        return com.google.common.collect.ImmutableMap.copyOf(map);
    }
}
