// Stand-in for OkHttp's Http2Writer: writes HTTP/2 frames to the connection's output.
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class FrameWriter {
    public static final int TYPE_DATA = 0x0;
    public static final int TYPE_RST_STREAM = 0x3;
    public static final int TYPE_WINDOW_UPDATE = 0x8;
    public static final int FLAG_END_STREAM = 0x1;
    public static final int INITIAL_MAX_FRAME_SIZE = 16384;

    public final OutputStream sink;
    /**
     * Starts at 16384, and nothing in this stub changes it short of assigning the field directly;
     * OkHttp's writer raises it from the peer's settings in applyAndAckSettings.
     */
    public int maxFrameSize = INITIAL_MAX_FRAME_SIZE;
    public boolean closed;

    public FrameWriter(OutputStream sink) {
        this.sink = sink;
    }

    public synchronized int maxDataLength() {
        return maxFrameSize;
    }

    public synchronized void frameHeader(int streamId, int length, int type, int flags) throws IOException {
        if (length > maxFrameSize) {
            throw new IllegalArgumentException("FRAME_SIZE_ERROR length > " + maxFrameSize + ": " + length);
        }
        if ((streamId & 0x80000000) != 0) {
            throw new IllegalArgumentException("reserved bit set: " + streamId);
        }
        sink.write(length >>> 16 & 0xff);
        sink.write(length >>> 8 & 0xff);
        sink.write(length & 0xff);
        sink.write(type & 0xff);
        sink.write(flags & 0xff);
        sink.write(streamId >>> 24 & 0x7f);
        sink.write(streamId >>> 16 & 0xff);
        sink.write(streamId >>> 8 & 0xff);
        sink.write(streamId & 0xff);
    }

    /** A DATA frame of byteCount bytes taken from source (none when source is null). */
    public synchronized void data(boolean outFinished, int streamId, Buffer2 source, int byteCount) throws IOException {
        checkOpen();
        frameHeader(streamId, byteCount, TYPE_DATA, outFinished ? FLAG_END_STREAM : 0);
        if (byteCount > 0) {
            sink.write(source.readByteArray(byteCount));
        }
    }

    /**
     * The error code is written exactly as given. OkHttp's rstStream instead takes an ErrorCode
     * and rejects one whose httpCode is -1; there is no such check here.
     */
    public synchronized void resetStream(int streamId, int errorCode) throws IOException {
        checkOpen();
        frameHeader(streamId, 4, TYPE_RST_STREAM, 0);
        writeInt(errorCode);
        sink.flush();
    }

    public synchronized void windowUpdate(int streamId, long windowSizeIncrement) throws IOException {
        checkOpen();
        if (windowSizeIncrement == 0L || windowSizeIncrement > 0x7fffffffL) {
            throw new IllegalArgumentException("windowSizeIncrement == 0 || windowSizeIncrement > 0x7fffffffL: " + windowSizeIncrement);
        }
        frameHeader(streamId, 4, TYPE_WINDOW_UPDATE, 0);
        writeInt((int) windowSizeIncrement);
        sink.flush();
    }

    public synchronized void flush() throws IOException {
        checkOpen();
        sink.flush();
    }

    public synchronized void close() throws IOException {
        closed = true;
        sink.close();
    }

    private void writeInt(int value) throws IOException {
        sink.write(value >>> 24 & 0xff);
        sink.write(value >>> 16 & 0xff);
        sink.write(value >>> 8 & 0xff);
        sink.write(value & 0xff);
    }

    private void checkOpen() throws IOException {
        if (closed) {
            throw new IOException("closed");
        }
    }
}
