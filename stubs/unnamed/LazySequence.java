// Stand-in for Kotlin's kotlin.sequences sources (asSequence, lineSequence, generateSequence), as the
// renamed build calls them.
package unnamed;

import java.util.Iterator;

public final class LazySequence extends SequenceSource {
    private final SequenceSource generator;

    /** kind 1: the elements of an Iterable; kind 4: the lines of a text. */
    public LazySequence(int kind, Object source) {
        super(kind, source);
        this.generator = null;
    }

    /** A generated sequence; its seed task is shared so that SequenceIterator can walk it too. */
    public LazySequence(SequenceSource generator) {
        super(2, generator.task);
        this.generator = generator;
    }

    @Override
    public Iterator iterator() {
        return generator != null ? generator.iterator() : super.iterator();
    }
}
