// Stand-in for Kotlin's TransformingSequence iterator, as TransformingIterable uses it.
package unnamed;

import java.util.Iterator;

public final class TransformingIterator implements Iterator {
    private final Iterator source;
    private final ActionCallback transform;

    public TransformingIterator(TransformingIterable sequence) {
        this.source = sequence.source.iterator();
        this.transform = sequence.transform;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public Object next() {
        return transform.invoke(source.next());
    }
}
