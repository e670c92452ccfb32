// Stand-in for Guava's UnmodifiableListIterator, as the renamed build calls it: a list iterator
// over an array range that refuses changes.
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class UnmodifiableListIterator implements ListIterator, EmptyMarker, UnmodifiableIterator {
    private final Object[] items;
    private final int offset;
    private final int size;
    private int position;

    public UnmodifiableListIterator(Object[] items, int offset, int size, int position) {
        this.items = items;
        this.offset = offset;
        this.size = size;
        // Guava checks that position lies between 0 and size and throws IndexOutOfBoundsException
        // otherwise; this stub takes any position unchecked.
        this.position = position;
    }

    @Override
    public boolean hasNext() {
        return position < size;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return items[offset + position++];
    }

    @Override
    public boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return items[offset + --position];
    }

    @Override
    public int nextIndex() {
        return position;
    }

    @Override
    public int previousIndex() {
        return position - 1;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object o) {
        throw new UnsupportedOperationException();
    }
}
