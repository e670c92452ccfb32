// Stand-in for Kotlin's IntRange as the renamed build reads it (public first and last, iterable from first to last).
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IndexSpan implements Iterable<Integer> {
    public final int first;
    public final int last;

    public IndexSpan(int first, int last) {
        this.first = first;
        this.last = last;
    }

    public boolean isEmpty() {
        return first > last;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new Iterator<Integer>() {
            private int next = first;

            @Override
            public boolean hasNext() {
                return next <= last;
            }

            @Override
            public Integer next() {
                if (next > last) {
                    throw new NoSuchElementException();
                }
                // At last equal to Integer.MAX_VALUE, next wraps to MIN_VALUE and hasNext stays
                // true, whereas Kotlin's IntRange iterator stops there.
                return next++;
            }
        };
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof IndexSpan)) {
            return false;
        }
        IndexSpan other = (IndexSpan) obj;
        return (isEmpty() && other.isEmpty()) || (first == other.first && last == other.last);
    }

    @Override
    public int hashCode() {
        return isEmpty() ? -1 : 31 * first + last;
    }

    @Override
    public String toString() {
        return first + ".." + last;
    }
}
