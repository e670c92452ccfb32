/*
 * Copies list into a new ArrayList sized for one more element and appends element, leaving the
 * input unchanged: plus([a, b], c) gives [a, b, c].
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/** Kotlin's Collection.plus(element): a new list with the element appended. */
public final class ListAppend {
    private ListAppend() {
    }

    public static ArrayList plus(Collection list, Object element) {
        ArrayList result = new ArrayList(list.size() + 1);
        result.addAll(list);
        result.add(element);
        return result;
    }
}
