// Stand-in for Kotlin's kotlin.sequences FilteringSequence iterator, as the renamed build calls it.
package unnamed;

import java.util.Iterator;

public class FilterSequenceIterator extends LazyIterator {
    public final FilterSequence sequence;
    public final Iterator iterator;

    public FilterSequenceIterator(FilterSequence sequence) {
        this.sequence = sequence;
        this.iterator = sequence.sequence.iterator();
    }

    @Override
    public final void computeNext() {
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (((Boolean) sequence.predicate.invoke(item)).booleanValue() == sequence.sendWhen) {
                nextValue = item;
                state = 1;
                return;
            }
        }
        state = 2;
    }
}
