// Stand-in for kotlin.collections' CollectionsKt (listOf, throwIndexOverflow), as the renamed build calls it.
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class dq {
    private dq() {
    }

    /** listOf(vararg): a fixed-size list over the array. */
    public static List e0(Object[] elements) {
        return elements.length > 0 ? Arrays.asList(elements) : java.util.Collections.emptyList();
    }

    public static void h0() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
