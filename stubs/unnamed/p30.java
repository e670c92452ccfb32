// Stand-in for Kotlin's TransformingSequence iterator, under the leftover name the shrunk build gives
// it: each element passes through the transformer.
package unnamed;

import java.util.Iterator;

public final class p30 implements Iterator {
    private final Iterator iterator;
    private final ActionCallback transformer;

    public p30(Iterator iterator, ActionCallback transformer) {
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
