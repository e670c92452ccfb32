// Stand-in for OkHttp's Http2Connection: the streams of one HTTP/2 connection and its frame writer.
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StreamConnection {
    public static final int CANCEL = 8;
    public static final int PROTOCOL_ERROR = 1;

    public final FrameWriter writer;
    public final Map<Integer, Http2Stream> streams = new LinkedHashMap<>();
    public final Set<Integer> pendingPushStreams = new LinkedHashSet<>();
    /** Receives pushed streams; null when pushes are refused. */
    public Object pushListener;
    public long writeBytesTotal;
    public long writeBytesMaximum = 65535L;
    public boolean isShutdown;
    private final ExecutorService taskRunner = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "OkHttp Http2Connection");
        thread.setDaemon(true);
        return thread;
    });

    public StreamConnection(OutputStream sink) {
        this.writer = new FrameWriter(sink);
    }

    /**
     * Takes the id from the caller and writes no HEADERS frame; OkHttp's Http2Connection.newStream
     * picks the next id itself, refuses once shut down and sends the headers.
     */
    public synchronized Http2Stream newStream(int streamId, boolean outFinished) {
        Http2Stream stream = new Http2Stream(streamId, this, outFinished);
        streams.put(streamId, stream);
        return stream;
    }

    public synchronized Http2Stream removeStream(int streamId) {
        Http2Stream stream = streams.remove(streamId);
        notifyAll();
        return stream;
    }

    /** Runs task on the connection's task thread, again after each delay it returns. */
    public void schedule(QueueTask task) {
        taskRunner.execute(() -> {
            long delayNanos = task.runOnce();
            if (delayNanos > 0L) {
                try {
                    Thread.sleep(delayNanos / 1000000L, (int) (delayNanos % 1000000L));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
                schedule(task);
            }
        });
    }

    /**
     * Sends byteCount bytes of buffer on streamId as DATA frames, waiting while the connection's
     * write window is used up.
     */
    public void writeData(int streamId, boolean outFinished, Buffer2 buffer, long byteCount) {
        try {
            if (byteCount == 0L) {
                writer.data(outFinished, streamId, buffer, 0);
                return;
            }
            while (byteCount > 0L) {
                int toWrite;
                synchronized (this) {
                    while (writeBytesTotal >= writeBytesMaximum) {
                        if (!streams.containsKey(streamId)) {
                            throw new IOException("stream closed");
                        }
                        wait();
                    }
                    toWrite = (int) Math.min(byteCount, writeBytesMaximum - writeBytesTotal);
                    toWrite = Math.min(toWrite, writer.maxDataLength());
                    writeBytesTotal += toWrite;
                }
                byteCount -= toWrite;
                writer.data(outFinished && byteCount == 0L, streamId, buffer, toWrite);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw Buffer2.sneaky(new java.io.InterruptedIOException());
        } catch (IOException e) {
            throw Buffer2.sneaky(e);
        }
    }

    public void writeSynReset(int streamId, int errorCode) {
        try {
            writer.resetStream(streamId, errorCode);
        } catch (IOException e) {
            close(PROTOCOL_ERROR, PROTOCOL_ERROR, e);
        }
    }

    public void flush() {
        try {
            writer.flush();
        } catch (IOException e) {
            throw Buffer2.sneaky(e);
        }
    }

    /** Stops the connection: every stream fails with streamCode and the writer is closed. */
    public void close(int connectionCode, int streamCode, IOException cause) {
        // connectionCode and cause go unused here, so no GOAWAY frame is sent; OkHttp's
        // Http2Connection sends one with connectionCode before failing the streams.
        Http2Stream[] open;
        synchronized (this) {
            isShutdown = true;
            open = streams.values().toArray(new Http2Stream[0]);
            streams.clear();
            notifyAll();
        }
        for (Http2Stream stream : open) {
            stream.receiveReset(streamCode);
        }
        try {
            writer.close();
        } catch (IOException ignored) {
        }
        taskRunner.shutdown();
    }
}
