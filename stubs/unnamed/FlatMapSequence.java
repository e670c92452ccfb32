// Stand-in for Kotlin's kotlin.sequences FlatteningSequence, as the renamed build calls it.
package unnamed;

import java.util.Collections;
import java.util.Iterator;

public final class FlatMapSequence implements ItemSequence {
    public final ElementSequence sequence;
    public final ActionCallback transformer;
    public final ActionCallback iterator;

    public FlatMapSequence(ElementSequence sequence, ActionCallback transformer, ActionCallback iterator) {
        this.sequence = sequence;
        this.transformer = transformer;
        this.iterator = iterator;
    }

    @Override
    public Iterator iterator() {
        final Iterator outer = sequence.iterator();
        return new LazyIterator() {
            private Iterator inner = Collections.emptyIterator();

            @Override
            public void computeNext() {
                while (!inner.hasNext()) {
                    if (!outer.hasNext()) {
                        state = 2;
                        return;
                    }
                    inner = (Iterator) iterator.invoke(transformer.invoke(outer.next()));
                }
                nextValue = inner.next();
                state = 1;
            }
        };
    }
}
