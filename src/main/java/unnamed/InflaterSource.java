/*
 * Reads compressed bytes from an upstream BufferedSource, decompresses them with a java.util.zip
 * Inflater and appends the output to the caller's Buffer2. Each pass feeds the upstream head
 * segment to the inflater and inflates into the destination's tail segment. It then skips exactly
 * the input bytes the inflater consumed, which keeps upstream and inflater in step. pendingBytes
 * links those two steps, and close ends the inflater and the upstream source once.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class InflaterSource implements Source {
    /**
     * Count of input bytes handed to the inflater that have not yet been skipped upstream; it
     * falls back to zero once the inflater has consumed them all.
     */
    public int pendingBytes;
    public boolean closed;
    public final BufferedSource source;
    public final Inflater inflater;

    public InflaterSource(BufferedSource source, Inflater inflater) {
        this.source = source;
        this.inflater = inflater;
    }

    @Override
    public final Timeout timeout() {
        return this.source.source.timeout();
    }

    @Override
    public final void close() {
        // The closed flag makes repeat calls do nothing, so the inflater is ended only once.
        if (!this.closed) {
            this.inflater.end();
            this.closed = true;
            this.source.close();
        }
    }

    @Override
    public final long read(long limit, Buffer2 buffer2) {
        try {
            // Loops until some output is produced or the stream ends; it repeats only when nothing
            // came out but more input is still expected.
            while (limit >= 0L) {
                if (!this.closed) {
                    BufferedSource bufferSource = this.source;
                    Inflater inflater = this.inflater;
                    long bytesRead;
                    // A limit of zero inflates nothing and goes straight to the end-of-stream
                    // checks.
                    if (limit != 0L) {
                        try {
                            Segment tail = buffer2.writableSegment(1);
                            // Caps the inflate at both the requested limit and the free room in
                            // the 8192-byte tail segment; limit 100000 with tail.limit 8000 allows
                            // 192 bytes.
                            int i = (int) Math.min(limit, 8192 - tail.limit);
                            // New input is given only after the inflater has used up its previous
                            // chunk, so bytes already handed over are not handed over again.
                            if (inflater.needsInput() && !bufferSource.exhausted()) {
                                Segment segment = bufferSource.buffer.head;
                                int limitOfHead = segment.limit;
                                int pos = segment.pos;
                                int available = this.pendingBytes = limitOfHead - pos;
                                inflater.setInput(segment.data, pos, available);
                            }
                            int bytesInflated = inflater.inflate(tail.data, tail.limit, i);
                            int pending = this.pendingBytes;
                            // Skips only what the inflater consumed; if 500 bytes were given and
                            // 120 remain, 380 are skipped and pendingBytes drops to 120.
                            if (pending != 0) {
                                int consumed = pending - inflater.getRemaining();
                                this.pendingBytes -= consumed;
                                bufferSource.skip(consumed);
                            }
                            // The output was written straight into the tail's array, so the
                            // segment limit and the buffer size are advanced by hand.
                            if (bytesInflated > 0) {
                                tail.limit += bytesInflated;
                                long size = buffer2.size;
                                bytesRead = bytesInflated;
                                buffer2.size = size + bytesRead;
                            } else {
                                // When nothing was inflated and the tail holds no data, it is
                                // unlinked and returned to the pool so the buffer keeps no empty
                                // segment.
                                if (tail.pos == tail.limit) {
                                    buffer2.head = tail.pop();
                                    SegmentPool.recycle(tail);
                                }
                                bytesRead = 0L;
                            }
                        } catch (DataFormatException e) {
                            throw new IOException(e);
                        }
                    } else {
                        bytesRead = 0L;
                    }
                    if (bytesRead > 0L) {
                        return bytesRead;
                    }
                    // With no output, an inflater that is unfinished and needs no dictionary wants
                    // more input; an exhausted upstream means the stream was cut short, otherwise
                    // the loop reads again.
                    if (!inflater.finished() && !inflater.needsDictionary()) {
                        if (bufferSource.exhausted()) {
                            throw new EOFException("source exhausted prematurely");
                        }
                        continue;
                    }
                    // A finished inflater, or one that needs a preset dictionary, ends the read
                    // with -1.
                    return -1L;
                }
                // A read after close fails with an illegal-state error.
                Errors.illegalState("closed");
                return 0L;
            }
            // A negative limit fails with an illegal-argument error.
            Errors.illegalArgument(StringFormat.format(limit, "byteCount < 0: "));
            return 0L;
        } catch (Throwable t) {
            // Everything caught, including the checked IOException and EOFException, is rethrown
            // unchanged through sneakyThrow without being declared.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
