// Stand-in for Guava's ImmutableList, kept under the shrunk build's short name: j copies a
// collection, n lists the given elements; nulls are refused as Guava does.
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class ul0 extends jr1 {
    public static final ul0 EMPTY = new ul0(Collections.emptyList());
    public static final ListMarker MARKER = new ListMarker() {
    };

    public final List items;

    public ul0(List items) {
        this.items = items;
    }

    public static ul0 j(Collection items) {
        if (items instanceof ul0) {
            return (ul0) items;
        }
        Object[] array = items.toArray();
        for (int i = 0; i < array.length; i++) {
            if (array[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return array.length == 0 ? EMPTY : new ul0(Collections.unmodifiableList(Arrays.asList(array)));
    }

    public static ul0 n(Object... items) {
        return j(Arrays.asList(items));
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
