// Stand-in for Kotlin's kotlin.sequences helpers (SequencesKt), as the renamed build calls them.
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SequenceUtils {
    private static final ActionCallback IS_NULL = new ActionCallback() {
        @Override
        public Object invoke(Object item) {
            return Boolean.valueOf(item == null);
        }
    };

    private SequenceUtils() {
    }

    /** Maps lazily and drops the null results. */
    public static FilterSequence mapNotNull(ElementSequence sequence, ActionCallback transform) {
        return new FilterSequence(new MappedSequence(sequence, transform), false, IS_NULL);
    }

    public static Object firstOrNull(ElementSequence sequence) {
        Iterator it = sequence.iterator();
        return it.hasNext() ? it.next() : null;
    }

    public static List toList(ElementSequence sequence) {
        ArrayList list = new ArrayList();
        Iterator it = sequence.iterator();
        while (it.hasNext()) {
            list.add(it.next());
        }
        return list;
    }
}
