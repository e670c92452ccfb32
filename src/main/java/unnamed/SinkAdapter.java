/*
 * Adapts a byte sink in one of two ways chosen by kind. Kind 0 wraps another SinkAdapter, so every
 * close, flush and write runs between enter() and exit() of a WatchdogTimeout, and a timed-out
 * call becomes the timeout's exception. Other kinds write a Buffer2 into an OutputStream, check a
 * Timeout before each segment and recycle segments once drained. Checked exceptions from either
 * path leave as unchecked throws through rethrowUnchecked.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class SinkAdapter implements ByteSink {
    /**
     * For kind 0 this is a WatchdogTimeout; for other kinds it is the OutputStream being written.
     */
    public final Object target;

    @Override
    public final void close() {
        try {
            switch(this.kind) {
                case 0:
                    WatchdogTimeout wrapper = (WatchdogTimeout) this.target;
                    SinkAdapter delegateSink = (SinkAdapter) this.delegate;
                    // exit() is called on both the success path and the failure path after the
                    // delegate call.
                    wrapper.enter();

                    try {
                        try {
                            // lets the IOException handler compile; the delegate rethrows checked exceptions unchecked
                            if (false) {
                                throw (IOException) null;
                            }

                            delegateSink.close();
                        } catch (IOException closeError) {
                            // If exit() reports true, the IOException is replaced by the timeout's
                            // exception, built with the original as its argument. Otherwise the
                            // original is rethrown.
                            throw wrapper.exit() ? wrapper.timeoutException(closeError) : closeError;
                        }
                    } catch (Throwable error) {
                        wrapper.exit();
                        throw error;
                    }
                    // A call that succeeds but then gets true from exit() still fails, with
                    // timeoutException(null).
                    if (wrapper.exit()) {
                        throw wrapper.timeoutException(null);
                    }

                    return;
                default:
                    ((OutputStream) this.target).close();
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    /**
     * For kind 0 this is the wrapped SinkAdapter; for other kinds it is the Timeout polled during
     * writes.
     */
    public final Object delegate;

    public final int kind;

    @Override
    public final void flush() {
        try {
            switch(this.kind) {
                case 0:
                    WatchdogTimeout wrapper = (WatchdogTimeout) this.target;
                    SinkAdapter delegateSink = (SinkAdapter) this.delegate;
                    wrapper.enter();

                    try {
                        try {
                            // lets the IOException handler compile; the delegate rethrows checked exceptions unchecked
                            if (false) {
                                throw (IOException) null;
                            }

                            delegateSink.flush();
                        } catch (IOException flushError) {
                            throw wrapper.exit() ? wrapper.timeoutException(flushError) : flushError;
                        }
                    } catch (Throwable error) {
                        wrapper.exit();
                        throw error;
                    }
                    if (wrapper.exit()) {
                        throw wrapper.timeoutException(null);
                    }

                    return;
                default:
                    ((OutputStream) this.target).flush();
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    @Override
    public final void write(long byteCount, Buffer2 source) {
        try {
            int toCopy;
            switch(this.kind) {
                case 0:
                    // Rejects a byteCount larger than the bytes held in source before anything is
                    // written.
                    Assertions3.checkOffsetAndCount(source.size, 0L, byteCount);
                    long timeoutByteCount = byteCount;

                    while(timeoutByteCount > 0L) {
                        BufferSegment head = source.head;
                        long segmentSize = 0L;

                        // Adds whole segments until the sum reaches 65536 bytes or covers the
                        // remaining count, and the remaining count caps it. Example: 100000 bytes
                        // in 8192-byte segments go out as 65536 and then 34464.
                        while(segmentSize < 0x10000L) {
                            segmentSize += (long)(head.limit - head.pos);
                            if (segmentSize >= timeoutByteCount) {
                                segmentSize = timeoutByteCount;
                                break;
                            }

                            head = head.next;
                        }

                        // The timeout is entered per chunk, so each delegate write is timed on its
                        // own rather than the whole request.
                        WatchdogTimeout wrapper = (WatchdogTimeout) this.target;
                        SinkAdapter delegateSink = (SinkAdapter) this.delegate;
                        wrapper.enter();

                        try {
                            try {
                                // lets the IOException handler compile; the delegate rethrows checked exceptions unchecked
                                if (false) {
                                    throw (IOException) null;
                                }

                                delegateSink.write(segmentSize, source);
                            } catch (IOException writeError) {
                                throw wrapper.exit() ? wrapper.timeoutException(writeError) : writeError;
                            }
                        } catch (Throwable error) {
                            wrapper.exit();
                            throw error;
                        }
                        if (wrapper.exit()) {
                            throw wrapper.timeoutException(null);
                        }

                        // source.head is read again on each pass, so the next chunk starts
                        // wherever the delegate left the buffer.
                        timeoutByteCount -= segmentSize;
                    }

                    return;
                default:
                    Assertions3.checkOffsetAndCount(source.size, 0L, byteCount);

                    for(long remainingBytes = byteCount; remainingBytes > 0L; remainingBytes -= (long)toCopy) {
                        ((Timeout) this.delegate).throwIfReached();
                        BufferSegment segment = source.head;
                        // Copies at most what is left in the current segment. Example: a 10-byte
                        // write from a segment holding 4 takes two passes, 4 bytes and then 6
                        // bytes from a next segment holding at least 6.
                        toCopy = (int)Math.min(remainingBytes, (long)(segment.limit - segment.pos));
                        ((OutputStream) this.target).write(segment.data, segment.pos, toCopy);
                        segment.pos += toCopy;
                        source.size -= (long)toCopy;
                        // An emptied head segment is unlinked and handed to SegmentCache, so a
                        // drained segment never stays at the head of the buffer.
                        if (segment.pos == segment.limit) {
                            source.head = segment.pop();
                            SegmentCache.recycle(segment);
                        }
                    }
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }

    }

    @Override
    public final Timeout timeout() {
        // Kind 0 returns the WatchdogTimeout itself, so changes a caller makes to it affect the
        // watchdog that wraps each call.
        switch(this.kind) {
            case 0:
                return (WatchdogTimeout) this.target;
            default:
                return (Timeout) this.delegate;
        }
    }

    @Override
    public final String toString() {
        switch(this.kind) {
            case 0:
                return "AsyncTimeout.sink(" + (SinkAdapter) this.delegate + ")";
            default:
                return "sink(" + (OutputStream) this.target + ")";
        }
    }

    /**
     * target and delegate must match kind: a WatchdogTimeout and a SinkAdapter for kind 0, and an
     * OutputStream and a Timeout otherwise. Wrong types show up as a ClassCastException on first
     * use.
     */
    public SinkAdapter(Object target, int kind, Object delegate) {
        this.kind = kind;
        this.target = target;
        this.delegate = delegate;
    }

    // throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
