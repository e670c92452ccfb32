// Stand-in for kotlinx.coroutines' BufferedChannel, as the renamed channel iterator (ChannelReceiver) calls
// it: the receive side of its list of cell segments. As in kotlinx.coroutines, one counter holds both the
// senders (low 60 bits) and the close status (top 4 bits).
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ChannelState {
    public static final AtomicLongFieldUpdater closeStatusUpdater = AtomicLongFieldUpdater.newUpdater(ChannelState.class, "sendersAndCloseStatus");
    public static final AtomicLongFieldUpdater receiveIndexUpdater = AtomicLongFieldUpdater.newUpdater(ChannelState.class, "receivers");
    public static final AtomicReferenceFieldUpdater receiveSegmentUpdater = AtomicReferenceFieldUpdater.newUpdater(ChannelState.class, Object.class, "receiveSegment");

    /** Cell states, as kotlinx.coroutines names them. */
    public static final Joiner BUFFERED = new Joiner("BUFFERED");
    public static final Joiner POISONED = new Joiner("POISONED");
    public static final Joiner DONE_RCV = new Joiner("DONE_RCV");
    public static final Joiner INTERRUPTED_RCV = new Joiner("INTERRUPTED_RCV");

    private static final long SENDERS_MASK = (1L << 60) - 1;
    private static final int CLOSE_STATUS_CLOSED = 2;
    private static final int CLOSE_STATUS_CANCELLED = 3;

    public volatile long sendersAndCloseStatus;
    public volatile long receivers;
    public volatile Object receiveSegment;
    /** The cause given when the channel was closed; null for a close without one. */
    public volatile Throwable closeCause;

    public ChannelState() {
        this.receiveSegment = new ChannelSegment(0L, null, this, 3);
    }

    public Throwable closeCause() {
        return closeCause;
    }

    /**
     * How many cells senders have claimed (kotlinx's sendersCounter). A receiver that fails on a
     * cell below it no longer needs the segments before that cell.
     */
    public long bufferEnd() {
        return sendersAndCloseStatus & SENDERS_MASK;
    }

    /**
     * Whether the channel is closed for receiving (isClosedForReceive) or for sending. Closed for
     * receiving means closed and every claimed cell taken by a receiver; cancelled means both at
     * once.
     */
    public boolean isClosed(long sendersAndCloseStatus, boolean isClosedForReceive) {
        int status = (int) (sendersAndCloseStatus >>> 60);
        if (status == CLOSE_STATUS_CANCELLED) {
            return true;
        }
        if (status == CLOSE_STATUS_CLOSED) {
            // Compares the counters only, while kotlinx.coroutines first completes the close and
            // then checks hasElements, which walks the remaining cells and skips those with no
            // element.
            return !isClosedForReceive || receivers >= (sendersAndCloseStatus & SENDERS_MASK);
        }
        return false;
    }

    /**
     * The segment with the given id, found from start on and added at the end of the list when
     * missing; the receive segment moves forward to it. Null when that segment was removed (all its
     * cells cancelled): the receivers counter then skips its cells.
     */
    public ChannelSegment findSegment(long id, ChannelSegment start) {
        ChannelSegment segment = start;
        // Unlike kotlinx.coroutines, a segment list already closed by close or cancel is not
        // detected here, so segments keep being added.
        while (segment.id < id || segment.isRemoved()) {
            ConcurrentLinkedListNode next = segment.getNextOrNull();
            if (next == null) {
                segment.tryAddNext((ChannelSegment) CreateSegmentFunction.CREATE_SEGMENT.invoke(segment.id + 1, segment));
                continue;
            }
            segment = (ChannelSegment) next;
        }
        // Moves the receive segment without the pointer counts kotlinx.coroutines keeps
        // (tryIncPointers on the new segment, decPointers on the old one).
        while (true) {
            ChannelSegment current = (ChannelSegment) receiveSegment;
            if (current.id >= segment.id || receiveSegmentUpdater.compareAndSet(this, current, segment)) {
                break;
            }
        }
        if (segment.id > id) {
            long firstIndex = segment.id * ChannelSegmentHelper.SEGMENT_SIZE;
            while (true) {
                long current = receivers;
                if (current >= firstIndex || receiveIndexUpdater.compareAndSet(this, current, firstIndex)) {
                    break;
                }
            }
            if (firstIndex < bufferEnd()) {
                segment.release();
            }
            return null;
        }
        return segment;
    }

    /**
     * Takes cell index of segment for receiver number r. Gives the element when a sender has
     * stored one; RETRY when the cell is broken or a sender got there first without storing
     * (the cell is poisoned and the receiver tries the next one); with no element yet, WAITER
     * when waiter is null and CANCELLED once waiter is stored in the cell to be resumed.
     */
    public Object updateCellReceive(ChannelSegment segment, int index, long r, Object waiter) {
        while (true) {
            Object state = segment.getState(index);
            if (state == null) {
                if (r < bufferEnd()) {
                    if (segment.casState(index, null, POISONED)) {
                        return ChannelSegmentHelper.RETRY;
                    }
                } else {
                    if (waiter == null) {
                        return ChannelSegmentHelper.WAITER;
                    }
                    if (segment.casState(index, null, waiter)) {
                        return ChannelSegmentHelper.CANCELLED;
                    }
                }
            } else if (state == BUFFERED) {
                if (segment.casState(index, BUFFERED, DONE_RCV)) {
                    Object element = segment.getElement(index);
                    segment.setElement(index, null);
                    return element;
                }
            } else {
                // A suspended sender waiting in the cell also lands here, while kotlinx.coroutines
                // resumes that sender and returns its element.
                return ChannelSegmentHelper.RETRY;
            }
        }
    }
}
