// Stand-in for Kotlin's ArraysKt (filterNotNull), as the renamed build calls it.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class pa {
    /** The array's non-null elements, in order. */
    public static List o0(Object[] array) {
        ArrayList list = new ArrayList();
        for (Object element : array) {
            if (element != null) {
                list.add(element);
            }
        }
        return list;
    }
}
