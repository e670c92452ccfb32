/*
 * Builder that inserts elements into a SortedKeyList. When the list is marked shared, it first
 * copies it, so the list it shares is not changed. add inserts with a count of 1, and insert
 * stores the element under its findIndex result plus the count.
 */
package unnamed;

import java.util.Objects;

public final class ProgrammeList extends ImmutableListBuilder {
    public SortedKeyList entries;
    public boolean shared;

    @Override
    public final ImmutableListBuilder add(Object element) {
        insert(1, element);
        return this;
    }

    public final void insert(int count, Object element) {
        Objects.requireNonNull(entries);
        // A count of zero returns before any copying and before shared is cleared.
        if (count == 0) return;

        if (shared) {
            SortedKeyList source = entries;
            SortedKeyList copy = new SortedKeyList();
            copy.reserve(source.size);

            // idx walks from 0 to size-1 and becomes -1 after the last entry, so an empty source
            // copies nothing.
            int idx = source.size == 0 ? -1 : 0;
            while (idx != -1) {
                Assertions3.checkIndex(idx, source.size);
                Object value = source.values[idx];
                Assertions3.checkIndex(idx, source.size);
                int key = source.keys[idx];
                copy.insert(key, value);

                idx++;
                if (idx >= source.size) {
                    idx = -1;
                }
            }
            entries = copy;
        }

        shared = false;
        element.getClass();
        int keyIndex = entries.findIndex(element);
        // For example, a findIndex result of 4 with count 1 stores the element under key 5.
        entries.insert(keyIndex + count, element);
    }
}
