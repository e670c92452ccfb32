// Stand-in for Kotlin's ArraysKt.asList/listOf over an array, as the renamed build calls it.
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class ArrayOps {
    private ArrayOps() {
    }

    public static List listOf(Object[] items) {
        return Arrays.asList(items);
    }
}
