// Stand-in for Kotlin's kotlin.sequences pieces that the renamed build folded into one class: an
// iterator over a sequence (kind 0), a sequence over an Iterable (kind 1) or over the lines of a text
// (kind 4).
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class SequenceSource implements ItemSequence, Iterator {
    public final int kind;
    public final Object task;
    private Iterator current;

    /** An iterator over the given sequence, opened on first use. */
    public SequenceSource(ElementSequence sequence) {
        this(0, sequence);
    }

    public SequenceSource(int kind, Object task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public Iterator iterator() {
        switch (kind) {
            case 0:
                return ((ElementSequence) task).iterator();
            case 4:
                return new LineIterator((CharSequence) task);
            default:
                return ((Iterable) task).iterator();
        }
    }

    private Iterator current() {
        if (current == null) {
            current = iterator();
        }
        return current;
    }

    @Override
    public final boolean hasNext() {
        return current().hasNext();
    }

    @Override
    public final Object next() {
        Iterator it = current();
        if (!it.hasNext()) {
            throw new NoSuchElementException();
        }
        return it.next();
    }
}
