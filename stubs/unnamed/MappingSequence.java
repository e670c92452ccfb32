// Stand-in for Kotlin's kotlin.sequences TransformingSequence and DistinctSequence, which the renamed
// build folded into one class.
package unnamed;

import java.util.Iterator;

public final class MappingSequence extends MappedSequence {
    private final boolean distinct;

    public MappingSequence(ElementSequence sequence, ActionCallback transformer) {
        super(sequence, transformer);
        this.distinct = false;
    }

    /** distinctBy: keeps the first element of each key that keySelector gives. */
    public MappingSequence(ElementSequence sequence, ActionCallback keySelector, int unused) {
        super(sequence, keySelector);
        this.distinct = true;
    }

    @Override
    public Iterator iterator() {
        return distinct ? new DistinctIterator(sequence.iterator(), transformer) : super.iterator();
    }
}
