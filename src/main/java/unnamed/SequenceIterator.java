/*
 * Lazy iterator over a generated sequence. The first value comes from the source's task and each
 * later value from SequenceOps.NEXT applied to the previous one, and a null value ends the
 * sequence. Values are computed only when hasNext or next needs them.
 */
package unnamed;

import java.util.Iterator;

public final class SequenceIterator implements Iterator {
    public final SequenceSource source;
    // -2 not started, -1 value handed out, 0 exhausted, 1 value ready
    public int state = -2;
    public Object nextValue;

    public SequenceIterator(SequenceSource source) {
        this.source = source;
    }

    /**
     * Called only while state is negative. A null result moves to state 0 for good, because later
     * calls never compute again.
     */
    public final void computeNext() {
        int i;
        Object value;
        if (this.state == -2) {
            value = ((BackgroundTask) this.source.task).invoke();
        } else {
            SequenceOps generateNextFunction = SequenceOps.NEXT;
            Object obj = this.nextValue;
            obj.getClass();
            value = generateNextFunction.invoke(obj);
        }
        this.nextValue = value;
        if (value == null) {
            i = 0;
        } else {
            i = 1;
        }
        this.state = i;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean hasNext() {
        // The -1 state after next() forces computing the following value here, so repeated hasNext
        // calls do not advance the sequence.
        if (this.state < 0) {
            computeNext();
        }
        if (this.state == 1) {
            return true;
        }
        return false;
    }

    @Override
    public final Object next() {
        // next() without a prior hasNext computes the value itself. In state 0 it throws through
        // Errors.throwNoSuchElement, and the return null after it is never reached by a normal
        // return.
        if (this.state < 0) {
            computeNext();
        }
        if (this.state != 0) {
            Object obj = this.nextValue;
            obj.getClass();
            this.state = -1;
            return obj;
        }
        Errors.throwNoSuchElement();
        return null;
    }
}
