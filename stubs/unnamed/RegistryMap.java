// Stand-in for androidx.arch.core's SafeIterableMap, as the saved-state registry of the renamed build
// holds its components: entries in insertion order, and the iterators open on them.
package unnamed;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

public final class RegistryMap {
    public final ArrayList<Map.Entry> entries = new ArrayList<>();
    public final WeakHashMap<RegistryIterator, Boolean> iterators = new WeakHashMap<>();
}
