// Stand-in for Guava's ObjectCountHashMap, as ProgrammeList uses it: elements in values, each with
// its count at the same index in keys.
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class SortedKeyList {
    public int size;
    public Object[] values = new Object[4];
    public int[] keys = new int[4];

    public void reserve(int capacity) {
        if (capacity > values.length) {
            values = Arrays.copyOf(values, capacity);
            keys = Arrays.copyOf(keys, capacity);
        }
    }

    /** The count of element, 0 when it is absent. */
    public int findIndex(Object element) {
        int index = indexOf(element);
        return index < 0 ? 0 : keys[index];
    }

    /** Sets the count of element, adding it when absent. */
    public void insert(int count, Object element) {
        // A count of zero or less is stored as given, while Guava's ObjectCountHashMap.put throws
        // IllegalArgumentException for it.
        int index = indexOf(element);
        if (index < 0) {
            if (size == values.length) {
                reserve(Math.max(4, size * 2));
            }
            index = size++;
            values[index] = element;
        }
        keys[index] = count;
    }

    private int indexOf(Object element) {
        for (int i = 0; i < size; i++) {
            if (Objects.equals(values[i], element)) {
                return i;
            }
        }
        return -1;
    }
}
