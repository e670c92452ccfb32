/*
 * Lazy iterator that yields only those source elements whose key, taken from the key selector, has
 * not been seen before; later elements with a repeated key are dropped.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;

public final class DistinctIterator extends LazyIterator {
    public final Iterator iterator;
    public final ActionCallback keySelector;
    public final HashSet seen;

    public DistinctIterator(Iterator iterator, ActionCallback keySelector) {
        iterator.getClass();
        this.iterator = iterator;
        this.keySelector = keySelector;
        this.seen = new HashSet<>();
    }

    /**
     * Skips elements until HashSet.add reports a new key; it sets state 2 when the source runs out
     * and state 1 once nextValue is filled. For example, keys a, a, b yield the first and third
     * elements.
     */
    @Override // unnamed.LazyIterator
    public final void computeNext() {
        Object next;
        do {
            Iterator it = this.iterator;
            if (!it.hasNext()) {
                this.state = 2;
                return;
            }
            next = it.next();
        } while (!this.seen.add(this.keySelector.invoke(next)));
        this.nextValue = next;
        this.state = 1;
    }
}
