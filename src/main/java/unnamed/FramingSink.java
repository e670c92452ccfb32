/*
 * Buffers bytes written to an HTTP/2 stream and sends them as data frames within the stream's
 * flow-control window. write and flush push the buffer through emitFrame, which reserves window
 * space while holding the stream's monitor and then writes outside that lock. close sends what
 * remains with the end-of-stream flag. The closed flag is read and set under the same monitor as
 * the window counters.
 */
package unnamed;

import java.io.InterruptedIOException;

public final class FramingSink implements ByteSink {
    public final Buffer2 buffer;
    public boolean closed;
    public final boolean finished;
    public final Http2Stream stream;

    public FramingSink(Http2Stream stream, boolean finished) {
        this.stream = stream;
        this.finished = finished;
        this.buffer = new Buffer2();
    }

    @Override
    public final void write(long byteCount, Buffer2 source) {
        byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
        Buffer2 buffer = this.buffer;
        buffer.write(byteCount, source);
        // Only full 16384-byte frames are sent here; a shorter tail stays buffered until flush or
        // close.
        while (buffer.size >= 16384) {
            emitFrame(false);
        }
    }

    /**
     * Sends one data frame of the buffered bytes, cut to the window that is left. outFinished sets
     * the end flag only when that frame drains the whole buffer. E.g. maximum 65535, total 60000,
     * buffered 16384: 5535 bytes go out without the flag, and the rest waits for the next call.
     */
    public final void emitFrame(boolean outFinished) {
        try {
            boolean finishFrame;
            long min;
            Http2Stream http2Stream = this.stream;
            synchronized (http2Stream) {
                // The write timeout spans this wait, and a separate enter and exit below span the
                // network write; the window bookkeeping between them is untimed.
                http2Stream.writeTimeout.enter();
                try {
                    // Wait until the peer's window allows more bytes, the sink is done, or the stream failed.
                    while (http2Stream.writeBytesTotal >= http2Stream.writeBytesMaximum && !this.finished && !this.closed && http2Stream.getErrorCode() == 0) {
                        try {
                            http2Stream.wait();
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                            throw new InterruptedIOException();
                        }
                    }
                } finally {
                    http2Stream.writeTimeout.exit();
                }
                http2Stream.checkOutNotClosed();
                min = Math.min(http2Stream.writeBytesMaximum - http2Stream.writeBytesTotal, this.buffer.size);
                // The bytes are reserved before the lock is released, so the next caller sees the
                // smaller window.
                http2Stream.writeBytesTotal += min;
                finishFrame = outFinished && min == this.buffer.size;
            }
            this.stream.writeTimeout.enter();
            try {
                Http2Stream http2Stream2 = this.stream;
                http2Stream2.connection.writeData(http2Stream2.id, finishFrame, this.buffer, min);
            } finally {
                this.stream.writeTimeout.exit();
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as InterruptedIOException pass through sneakyThrow
            // unchanged, because these sink methods declare none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Timeout timeout() {
        return this.stream.writeTimeout;
    }

    @Override
    public final void close() {
        boolean noError;
        Http2Stream http2Stream = this.stream;
        byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
        synchronized (http2Stream) {
            // A second close returns at once.
            if (this.closed) {
                return;
            }
            noError = http2Stream.getErrorCode() == 0;
        }
        Http2Stream http2Stream2 = this.stream;
        // Nothing more is sent if the stream's sink is already finished. Otherwise pending bytes
        // go out in frames carrying the end flag, or, when the buffer is empty and there is no
        // error code, one empty frame carries the flag.
        if (!http2Stream2.sink.finished) {
            long pending = this.buffer.size;
            if (pending > 0) {
                while (this.buffer.size > 0) {
                    emitFrame(true);
                }
            } else if (noError) {
                http2Stream2.connection.writeData(http2Stream2.id, true, null, 0L);
            }
        }
        synchronized (this.stream) {
            this.closed = true;
        }
        // The connection is flushed only after closed is set, and cancelIfNecessary runs last.
        this.stream.connection.flush();
        this.stream.cancelIfNecessary();
    }

    @Override
    public final void flush() {
        Http2Stream http2Stream = this.stream;
        byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
        synchronized (http2Stream) {
            // Fails before any frame is sent if the stream's output is already closed.
            http2Stream.checkOutNotClosed();
        }
        // Each frame is flushed on its own, and the loop waits on the window as needed until the
        // buffer is empty.
        while (this.buffer.size > 0) {
            emitFrame(false);
            this.stream.connection.flush();
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
