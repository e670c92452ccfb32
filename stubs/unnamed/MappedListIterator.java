// Stand-in for Guava's TransformedListIterator, as ListWrapper uses it: elements pass through the
// wrapper's transform as they are read.
package unnamed;

import java.util.ListIterator;

public final class MappedListIterator implements ListIterator {
    public final ListWrapper owner;
    public final ListIterator backingIterator;

    public MappedListIterator(ListWrapper owner, ListIterator backingIterator, int unused) {
        this.owner = owner;
        this.backingIterator = backingIterator;
    }

    @Override
    public boolean hasNext() {
        return backingIterator.hasNext();
    }

    @Override
    public Object next() {
        return owner.transform.apply(backingIterator.next());
    }

    @Override
    public boolean hasPrevious() {
        return backingIterator.hasPrevious();
    }

    @Override
    public Object previous() {
        return owner.transform.apply(backingIterator.previous());
    }

    @Override
    public int nextIndex() {
        return backingIterator.nextIndex();
    }

    @Override
    public int previousIndex() {
        return backingIterator.previousIndex();
    }

    @Override
    public void remove() {
        backingIterator.remove();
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
