// Stand-in for Kotlin's kotlin.sequences TransformingSequence, as the renamed build calls it.
package unnamed;

import java.util.Iterator;

public class MappedSequence implements ItemSequence {
    public final ElementSequence sequence;
    public final ActionCallback transformer;

    public MappedSequence(ElementSequence sequence, ActionCallback transformer) {
        this.sequence = sequence;
        this.transformer = transformer;
    }

    @Override
    public Iterator iterator() {
        final Iterator source = sequence.iterator();
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return source.hasNext();
            }

            @Override
            public Object next() {
                return transformer.invoke(source.next());
            }
        };
    }
}
