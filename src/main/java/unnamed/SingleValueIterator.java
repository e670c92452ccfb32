/*
 * Iterates over exactly one value: the first next returns it and sets consumed, after which
 * hasNext is false and next calls IteratorErrors.noSuchElement.
 */
package unnamed;

public final class SingleValueIterator extends BaseIterator {
    public boolean consumed;
    public final Object value;

    public SingleValueIterator(Object obj) {
        this.value = obj;
    }

    @Override
    public final boolean hasNext() {
        return !this.consumed;
    }

    @Override
    public final Object next() {
        if (!this.consumed) {
            this.consumed = true;
            return this.value;
        }
        IteratorErrors.noSuchElement();
        return null;
    }
}
