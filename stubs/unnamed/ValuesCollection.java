// Stand-in for Guava's ImmutableCollection, as the renamed build calls it: a collection that
// refuses every change.
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Collection;

public abstract class ValuesCollection extends AbstractCollection implements Serializable {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    /** The elements as a list, in iteration order. */
    public ImmutableList asList() {
        Object[] array = toArray();
        return ImmutableList.fromArray(array.length, array);
    }

    /** True for a view over part of a larger array; copies then trim it. */
    public boolean isPartial() {
        // Fixed false for every subclass here; in Guava this is abstract.
        return false;
    }

    @Override
    public final boolean add(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection c) {
        throw new UnsupportedOperationException();
    }

    /**
     * Not final here, unlike Guava's clear, so a subclass may override it.
     */
    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }
}
