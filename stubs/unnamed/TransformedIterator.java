// Stand-in for Guava's TransformedIterator, as the renamed build calls it.
package unnamed;

import java.util.Iterator;

public final class TransformedIterator implements Iterator {
    public final Iterator backingIterator;
    public final ActionCallback function;

    public TransformedIterator(Iterator backingIterator, ActionCallback function) {
        this.backingIterator = backingIterator;
        this.function = function;
    }

    @Override
    public boolean hasNext() {
        return backingIterator.hasNext();
    }

    @Override
    public Object next() {
        return function.invoke(backingIterator.next());
    }

    @Override
    public void remove() {
        backingIterator.remove();
    }
}
