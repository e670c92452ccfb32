/*
 * lastIndex of [a, b, c] is 2; of an empty list it is -1.
 */
package unnamed;

import java.util.List;

/** Kotlin's lastIndex: the index of a list's last element, -1 when empty. */
public final class ListIndices {
    private ListIndices() {
    }

    public static int lastIndex(List list) {
        return list.size() - 1;
    }
}
