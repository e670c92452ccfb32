// Stand-in for kotlin.collections.EmptyList's instance, as the renamed build calls it.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class u60 {
    public static final List k = Collections.emptyList();

    private u60() {
    }
}
