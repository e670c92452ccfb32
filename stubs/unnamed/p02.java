// Stand-in for Kotlin's SetsKt (setOf(vararg)), as the renamed build calls it.
package unnamed;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public final class p02 {
    public static Set h0(Object[] elements) {
        return new LinkedHashSet(Arrays.asList(elements));
    }
}
