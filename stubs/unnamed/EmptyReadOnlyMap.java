// Stand-in for Kotlin's kotlin.collections.EmptyMap under the name SearchResultsAdapter uses; the
// one empty map is EmptyMap.
package unnamed;

import java.util.Map;

public final class EmptyReadOnlyMap {
    public static final Map INSTANCE = EmptyMap.INSTANCE;

    private EmptyReadOnlyMap() {
    }
}
