// Stand-in for Kotlin's kotlin.sequences FilteringSequence, as the renamed build calls it: keeps the
// elements for which the predicate gives sendWhen.
package unnamed;

import java.util.Iterator;

public class FilterSequence implements ItemSequence {
    public final ElementSequence sequence;
    public final boolean sendWhen;
    public final ActionCallback predicate;

    public FilterSequence(ElementSequence sequence, boolean sendWhen, ActionCallback predicate) {
        this.sequence = sequence;
        this.sendWhen = sendWhen;
        this.predicate = predicate;
    }

    @Override
    public Iterator iterator() {
        return new FilterSequenceIterator(this);
    }
}
