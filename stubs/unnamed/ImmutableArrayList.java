// Stand-in for Guava's ImmutableList over a list: copyOf copies a collection, of lists the given
// elements; nulls are refused as Guava does.
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class ImmutableArrayList extends ImmutableCollection {
    public static final ImmutableArrayList EMPTY = new ImmutableArrayList(Collections.emptyList());
    public static final ListMarker MARKER = new ListMarker() {
    };

    public final List items;

    public ImmutableArrayList(List items) {
        // Wraps the list as given, with no copy and no null check, so later changes to it show
        // through; Guava exposes no such constructor.
        this.items = items;
    }

    public static ImmutableArrayList copyOf(Collection items) {
        if (items instanceof ImmutableArrayList) {
            return (ImmutableArrayList) items;
        }
        Object[] array = items.toArray();
        for (int i = 0; i < array.length; i++) {
            if (array[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return array.length == 0 ? EMPTY : new ImmutableArrayList(Collections.unmodifiableList(Arrays.asList(array)));
    }

    public static ImmutableArrayList of(Object... items) {
        return copyOf(Arrays.asList(items));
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
