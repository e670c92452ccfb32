// Stand-in for Guava's RegularImmutableSet, as the renamed build calls it: elements in order plus an
// open-addressing table for lookups.
package unnamed;

import java.util.Arrays;
import java.util.Iterator;

public final class RegularImmutableSet extends ImmutableSet {
    public static final RegularImmutableSet EMPTY = new RegularImmutableSet(0, 0, 0, EMPTY_ARRAY, EMPTY_ARRAY);

    public final int hash;
    public final int mask;
    public final int size;
    public final Object[] elements;
    public final Object[] table;

    public RegularImmutableSet(int hash, int mask, int size, Object[] elements, Object[] table) {
        this.hash = hash;
        this.mask = mask;
        this.size = size;
        this.elements = elements;
        this.table = table;
    }

    @Override
    public boolean contains(Object o) {
        if (o == null || table.length == 0) {
            return false;
        }
        for (int i = PlaylistUtils.mixHashInt(o.hashCode()); ; i++) {
            Object candidate = table[i & mask];
            if (candidate == null) {
                return false;
            }
            if (candidate.equals(o)) {
                return true;
            }
        }
    }

    @Override
    public Iterator iterator() {
        return asList().iterator();
    }

    @Override
    public Object[] toArray() {
        return Arrays.copyOf(elements, size);
    }

    @Override
    public ImmutableList createAsList() {
        return ImmutableList.fromArray(size, elements);
    }

    @Override
    public boolean isPartial() {
        return false;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public int hashCode() {
        return hash;
    }
}
