// Stand-in for Kotlin's kotlin.collections.EmptyMap, as the renamed build calls it.
package unnamed;

import java.util.Map;

public final class EmptyMaps {
    public static final Map EMPTY = EmptyMap.INSTANCE;

    private EmptyMaps() {
    }
}
