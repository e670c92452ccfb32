// Stand-in for kotlinx.coroutines' ChannelSegment, a segment of a BufferedChannel's cell list, as the renamed build calls it.
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ChannelSegment extends NodeLink {
    public final long id;
    public ChannelSegment prev;
    /** The channel the segment belongs to; null only for EMPTY_SEGMENT. */
    public final Object g;
    public int pointers;
    /** The element (2 * i) and the state (2 * i + 1) of each cell i, as kotlinx.coroutines keeps them. */
    public final AtomicReferenceArray cells = new AtomicReferenceArray(2 * ChannelSegmentHelper.SEGMENT_SIZE);
    /** Cells whose waiter was cancelled; a segment whose cells all were is unlinked. */
    public final AtomicInteger cancelledCells = new AtomicInteger();

    public ChannelSegment(long id, ChannelSegment prev, Object channel, int pointers) {
        super(prev);
        this.id = id;
        this.prev = prev;
        this.g = channel;
        this.pointers = pointers;
    }

    /** Drops the link to the previous segment once no cell before this one is needed (cleanPrev). */
    public void release() {
        prev = null;
        clearPrev();
    }

    public Object getElement(int index) {
        return cells.get(2 * index);
    }

    public void setElement(int index, Object element) {
        cells.set(2 * index, element);
    }

    public Object getState(int index) {
        return cells.get(2 * index + 1);
    }

    public boolean casState(int index, Object expected, Object state) {
        return cells.compareAndSet(2 * index + 1, expected, state);
    }

    /** Removed once every cell was cancelled, unless it is the last segment of the list. */
    @Override
    public boolean isRemoved() {
        // Ignores pointers, unlike kotlinx.coroutines, which also keeps a segment that a send,
        // receive or buffer-end pointer still references.
        return cancelledCells.get() == ChannelSegmentHelper.SEGMENT_SIZE && getNextOrNull() != null;
    }

    /** A receiver still waiting in the cell gives it up: the cell is marked interrupted and cleaned. */
    @Override
    public void onCancellation(int index, Throwable cause) {
        Object state = getState(index);
        // Only a waiting receiver is handled; kotlinx.coroutines also marks a cancelled sender's
        // cell INTERRUPTED_SEND.
        if (state instanceof ItemSelectionListener && casState(index, state, ChannelState.INTERRUPTED_RCV)) {
            setElement(index, null);
            if (cancelledCells.incrementAndGet() == ChannelSegmentHelper.SEGMENT_SIZE) {
                removeFromList();
            }
        }
    }
}
