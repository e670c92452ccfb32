/*
 * Iterates a channel one element at a time. receive is the has-next step: it finds an element at
 * once, reports closure, or suspends the caller until a cell is filled. It parks the element or
 * the CLOSED marker in state. next hands out what receive stored and resets state to EMPTY, so
 * each next must follow a successful receive. While a receive is suspended, the receiver itself is
 * passed to the channel as the waiter, and onItemSelected relays the channel's callbacks to the
 * parked continuation.
 */
package unnamed;

public final class ChannelReceiver implements ItemSelectionListener {
    public final ChannelState channel;
    /**
     * Holds EMPTY when nothing is pending, CLOSED once closure was seen, or otherwise the element
     * found by the last receive.
     */
    public Object state;
    /**
     * Non-null only while a receive is suspended; it is cleared again when an element or closure
     * is delivered to the caller.
     */
    public Releasable2 continuation;

    public ChannelReceiver(ChannelState channel) {
        this.channel = channel;
        state = ChannelSegmentHelper.EMPTY;
    }

    @Override
    public final void onItemSelected(NodeLink node, int itemId) {
        // The field is read once, so the null check and the call use the same reference.
        Releasable2 cont = continuation;
        if (cont != null) cont.onItemSelected(node, itemId);
    }

    public final Object next() {
        try {
            Object state = this.state;
            if (state == ChannelSegmentHelper.EMPTY) {
                ErrorUtils.illegalState("`hasNext()` has not been invoked");
                return null;
            }
            // State is cleared before the CLOSED check, so a second next without a new receive
            // reports the missing has-next call, even after closure.
            this.state = ChannelSegmentHelper.EMPTY;
            if (state != ChannelSegmentHelper.CLOSED) {
                return state;
            }
            // Falls back to ClosedReceiveException when the channel closed without a cause.
            Throwable closeCause = this.channel.closeCause();
            if (closeCause == null) closeCause = new ClosedReceiveException("Channel was closed");
            int recoveryMode = StackTraceRecovery.recoveryEnabled;
            throw closeCause;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final Object receive(ContinuationBase cont) {
        try {
            Object result = this.state;
            Joiner empty = ChannelSegmentHelper.EMPTY;
            // An element from an earlier receive that next has not taken yet is reported again
            // without touching the channel.
            if (result != empty && result != ChannelSegmentHelper.CLOSED) {
                return Boolean.TRUE;
            }
            // The search starts from the channel's current receive segment and moves forward as
            // indices grow.
            ChannelSegment seg = (ChannelSegment) ChannelState.receiveSegmentUpdater.get(channel);
            while (true) {
                // Closure is checked before an index is claimed; a close without a cause yields
                // FALSE, and a close with a cause throws it.
                if (channel.isClosed(ChannelState.closeStatusUpdater.get(channel), true)) {
                    this.state = ChannelSegmentHelper.CLOSED;
                    Throwable closeCause = channel.closeCause();
                    if (closeCause == null) {
                        return Boolean.FALSE;
                    }
                    int recoveryMode = StackTraceRecovery.recoveryEnabled;
                    throw closeCause;
                }
                // Each pass claims a fresh index and splits it by division and remainder; for
                // example, if SEGMENT_SIZE were 32, index 70 would map to segment 2, cell 6.
                long receiveIndex = ChannelState.receiveIndexUpdater.getAndIncrement(channel);
                long segmentSize = ChannelSegmentHelper.SEGMENT_SIZE;
                long id = receiveIndex / segmentSize;
                int indexInSegment = (int) (receiveIndex % segmentSize);
                ChannelSegment cellSegment;
                if (seg.id != id) {
                    cellSegment = channel.findSegment(id, seg);
                    // A null from findSegment makes the loop claim a new index and try again.
                    if (cellSegment == null) continue;
                } else {
                    cellSegment = seg;
                }
                // The first attempt passes no waiter. The result is the element, RETRY (move on to
                // the next index) or WAITER (nothing there yet).
                Object waiter = channel.updateCellReceive(cellSegment, indexInSegment, receiveIndex, null);
                if (waiter == ChannelSegmentHelper.CANCELLED) {
                    ErrorUtils.illegalState("unreachable");
                    return null;
                }
                if (waiter == ChannelSegmentHelper.RETRY) {
                    // The segment is released only for indices below bufferEnd().
                    if (receiveIndex < channel.bufferEnd()) cellSegment.release();
                    seg = cellSegment;
                    continue;
                }
                if (waiter == ChannelSegmentHelper.WAITER) {
                    // No element yet: suspend until one arrives or the channel closes
                    Releasable2 cancellable = Assertions3.cancellable(PlaylistUtils.interceptContinuation(cont));
                    waiting: {
                        try {
                            // The continuation is stored before the second attempt, so a callback
                            // through onItemSelected during or after registration finds it.
                            this.continuation = cancellable;
                            // The second attempt on the same cell passes this receiver as the
                            // waiter.
                            Object result2 = channel.updateCellReceive(cellSegment, indexInSegment, receiveIndex, this);
                            if (result2 == ChannelSegmentHelper.CANCELLED) {
                                // On CANCELLED the stored continuation is notified for this cell
                                // and is not resumed here.
                                onItemSelected(cellSegment, indexInSegment);
                            } else {
                                if (result2 == ChannelSegmentHelper.RETRY) {
                                    if (receiveIndex < channel.bufferEnd()) cellSegment.release();
                                    ChannelSegment seg2 = (ChannelSegment) ChannelState.receiveSegmentUpdater.get(channel);
                                    // This loop claims indices the same way as the outer loop, but
                                    // each outcome resumes the parked continuation instead of
                                    // returning.
                                    while (true) {
                                        if (channel.isClosed(ChannelState.closeStatusUpdater.get(channel), true)) {
                                            Releasable2 waitingContinuation = this.continuation;
                                            this.continuation = null;
                                            this.state = ChannelSegmentHelper.CLOSED;
                                            Throwable closeCause2 = channel.closeCause();
                                            if (closeCause2 == null) {
                                                // FALSE resumes the caller as a normal end of
                                                // iteration; a close cause is delivered wrapped in
                                                // FailureResult.
                                                waitingContinuation.resumeWith(Boolean.FALSE);
                                                break waiting;
                                            }
                                            waitingContinuation.resumeWith(new FailureResult(closeCause2));
                                            break waiting;
                                        }
                                        long nextIndex = ChannelState.receiveIndexUpdater.getAndIncrement(channel);
                                        long nextSegmentSize = ChannelSegmentHelper.SEGMENT_SIZE;
                                        long id2 = nextIndex / nextSegmentSize;
                                        int indexInSegment2 = (int) (nextIndex % nextSegmentSize);
                                        ChannelSegment cellSegment2;
                                        if (seg2.id != id2) {
                                            cellSegment2 = channel.findSegment(id2, seg2);
                                            if (cellSegment2 == null) continue;
                                        } else {
                                            cellSegment2 = seg2;
                                        }
                                        Object nextResult = channel.updateCellReceive(cellSegment2, indexInSegment2, nextIndex, this);
                                        if (nextResult == ChannelSegmentHelper.CANCELLED) {
                                            onItemSelected(cellSegment2, indexInSegment2);
                                            break waiting;
                                        }
                                        if (nextResult == ChannelSegmentHelper.RETRY) {
                                            if (nextIndex < channel.bufferEnd()) cellSegment2.release();
                                            seg2 = cellSegment2;
                                            continue;
                                        }
                                        if (nextResult == ChannelSegmentHelper.WAITER) {
                                            // A WAITER result is treated as impossible here,
                                            // because this receiver is already supplied as the
                                            // waiter.
                                            throw new IllegalStateException("unexpected");
                                        }
                                        cellSegment2.release();
                                        this.state = nextResult;
                                        this.continuation = null;
                                        // This break leaves only the inner loop, so control
                                        // reaches the TRUE resume below.
                                        break;
                                    }
                                } else {
                                    cellSegment.release();
                                    this.state = result2;
                                    this.continuation = null;
                                }
                                // Both paths that stored an element end here and resume the caller
                                // with TRUE.
                                cancellable.resume(Boolean.TRUE, null);
                            }
                        } catch (Throwable th) {
                            // Any failure during registration cancels the wrapper before it
                            // propagates.
                            cancellable.cancel();
                            throw th;
                        }
                    }
                    // Returns what getResult yields for the wrapper, whether or not it was resumed
                    // above.
                    return cancellable.getResult();
                }
                // An element was found on the first attempt: it is stored for next and TRUE is
                // returned without suspending.
                cellSegment.release();
                this.state = waiter;
                return Boolean.TRUE;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
