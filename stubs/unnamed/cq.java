// Stand-in for Kotlin's CollectionsKt (toSet), as the renamed build calls it.
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class cq {
    /** The elements as a set that keeps their first-seen order. */
    public static Set M0(Iterable elements) {
        LinkedHashSet set = new LinkedHashSet();
        for (Object element : elements) {
            set.add(element);
        }
        return set;
    }
}
