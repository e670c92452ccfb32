// Stand-in for Kotlin's kotlin.collections.AbstractIterator, as the renamed build calls it.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class LazyIterator implements Iterator {
    /** 0 not computed, 1 nextValue ready, 2 done, 3 computing. */
    public int state;
    public Object nextValue;

    /** Sets nextValue and state 1, or state 2 when there are no more elements. */
    public abstract void computeNext();

    @Override
    public final boolean hasNext() {
        if (state == 3) {
            throw new IllegalStateException("Failed requirement.");
        }
        if (state == 0) {
            state = 3;
            computeNext();
            // When computeNext neither sets a value nor ends, Kotlin's AbstractIterator stays
            // failed and its next hasNext throws; this stub counts the iterator as done.
            if (state == 3) {
                state = 2;
            }
        }
        return state == 1;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        state = 0;
        Object value = nextValue;
        nextValue = null;
        return value;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
