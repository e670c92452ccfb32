/*
 * Pairs a source sequence with a transform callback; each iterator() call returns a new
 * TransformingIterator built over this object.
 */
package unnamed;

import java.util.Iterator;

public final class TransformingIterable implements ItemSequence {
    public final ItemSequence source;
    public final ActionCallback transform;

    public TransformingIterable(ItemSequence sequence, ActionCallback activityDataCallback) {
        this.source = sequence;
        this.transform = activityDataCallback;
    }

    @Override
    public final Iterator iterator() {
        return new TransformingIterator(this);
    }
}
