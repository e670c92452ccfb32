// Stand-in for kotlin.collections.EmptyMap's instance, as the renamed build calls it.
package unnamed;

import java.util.Map;

public final class v60 {
    public static final Map k = EmptyItemMap.INSTANCE;

    private v60() {
    }
}
