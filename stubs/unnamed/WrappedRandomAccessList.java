// Stand-in for Guava's AbstractMapBasedMultimap.RandomAccessWrappedList, as the renamed build calls it.
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class WrappedRandomAccessList extends WrappedList implements RandomAccess {
    public WrappedRandomAccessList(ArrayListMultimap multimap, Object key, List delegate, Object ancestor) {
        super(multimap, key, delegate, ancestor);
    }
}
