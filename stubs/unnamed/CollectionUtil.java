// Stand-in for Kotlin's kotlin.collections helpers (SetsKt), as the renamed build calls them.
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class CollectionUtil {
    private CollectionUtil() {
    }

    public static Set setOf(Object item) {
        return Collections.singleton(item);
    }
}
