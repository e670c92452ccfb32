// Stand-in for Kotlin's IntProgressionIterator, as the renamed build calls it.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IndexIterator implements Iterator {
    public final int last;
    public boolean hasNext;
    public int next;

    /** Walks first..last, both included. */
    public IndexIterator(int first, int last) {
        // Kotlin's iterator also takes a step; here it is always 1.
        this.last = last;
        this.hasNext = first <= last;
        this.next = hasNext ? first : last;
    }

    public int nextInt() {
        int value = next;
        if (value == last) {
            if (!hasNext) {
                throw new NoSuchElementException();
            }
            hasNext = false;
        } else {
            next++;
        }
        return value;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public Object next() {
        return Integer.valueOf(nextInt());
    }
}
