// Stand-in for androidx.collection.SimpleArrayMap, as the renamed build calls it.
package unnamed;

import java.util.HashMap;

public final class ItemMap extends HashMap<Object, Object> {
    public ItemMap(int capacity) {
        super(Math.max(capacity, 0));
    }
}
