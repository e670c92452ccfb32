// Stand-in for androidx.collection.SimpleArrayMap, as the renamed build calls it.
package unnamed;

import java.util.HashMap;

public final class LookupMap extends HashMap {
}
