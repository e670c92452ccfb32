// Stand-in for Kotlin's TransformingSequence iterator: each element passes through the transformer.
package unnamed;

import java.util.Iterator;

public final class TransformingSequenceIterator implements Iterator {
    private final Iterator iterator;
    private final ActionCallback transformer;

    public TransformingSequenceIterator(Iterator iterator, ActionCallback transformer) {
        this.iterator = iterator;
        this.transformer = transformer;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return transformer.invoke(iterator.next());
    }
}
