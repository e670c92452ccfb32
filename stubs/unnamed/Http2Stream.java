// Stand-in for OkHttp's Http2Stream, as its framing sink calls it.
package unnamed;

import java.io.IOException;

public final class Http2Stream {
    public final int id;
    public final StreamConnection connection;
    public final FramingSink sink;
    public final WatchdogTimeout writeTimeout;
    public long writeBytesTotal;
    /**
     * Fixed at 65535 here; OkHttp starts it from the peer's initial window size setting.
     */
    public long writeBytesMaximum = 65535L;
    /** The HTTP/2 error code that ended the stream; 0 while it has none. */
    public int errorCode;
    public boolean sourceClosed;

    public Http2Stream(int id, StreamConnection connection, boolean outFinished) {
        this.id = id;
        this.connection = connection;
        this.writeTimeout = new WatchdogTimeout() {
            @Override
            public void timedOut() {
                closeLater(StreamConnection.CANCEL);
            }
        };
        this.sink = new FramingSink(this, outFinished);
    }

    public synchronized int getErrorCode() {
        return errorCode;
    }

    /** Fails when the stream can take no more output: closed, finished or reset. */
    public void checkOutNotClosed() {
        if (sink.closed) {
            throw Buffer2.sneaky(new IOException("stream closed"));
        }
        if (sink.finished) {
            throw Buffer2.sneaky(new IOException("stream finished"));
        }
        if (errorCode != 0) {
            // A plain IOException here, where OkHttp throws a StreamResetException carrying the
            // code.
            throw Buffer2.sneaky(new IOException("stream was reset: " + errorCode));
        }
    }

    public synchronized void receiveReset(int code) {
        if (errorCode == 0) {
            errorCode = code;
            notifyAll();
        }
    }

    /** Resets the stream with code, telling the peer. */
    public void closeLater(int code) {
        synchronized (this) {
            if (errorCode != 0) {
                return;
            }
            errorCode = code;
            notifyAll();
        }
        // Sent on this thread; OkHttp's closeLater queues the reset on the connection's writer.
        connection.writeSynReset(id, code);
        connection.removeStream(id);
    }

    /** Once both directions are done, a stream whose input was abandoned is cancelled; a finished one is removed. */
    public void cancelIfNecessary() {
        boolean cancel;
        boolean open;
        synchronized (this) {
            cancel = sourceClosed && (sink.finished || sink.closed) && errorCode == 0;
            open = errorCode == 0 && !(sourceClosed && (sink.finished || sink.closed));
        }
        if (cancel) {
            closeLater(StreamConnection.CANCEL);
        } else if (!open) {
            connection.removeStream(id);
        }
    }
}
