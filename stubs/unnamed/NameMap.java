// Stand-in for androidx.collection.ArrayMap, as the renamed build calls it.
package unnamed;

import java.util.HashMap;

public final class NameMap extends HashMap {
    public NameMap(int capacity) {
        super(Math.max(capacity, 0));
    }
}
