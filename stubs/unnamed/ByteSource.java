// Stand-in for Okio's InputStream source (what a file system reads a file through).
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class ByteSource implements Source {
    public final InputStream input;
    public final Timeout timeout;

    public ByteSource(InputStream input, Timeout timeout) {
        this.input = input;
        this.timeout = timeout;
    }

    @Override
    public long read(long byteCount, Buffer2 sink) {
        if (byteCount == 0L) {
            return 0L;
        }
        if (byteCount < 0L) {
            throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        }
        // Okio also turns an AssertionError from Android's getsockname failure into an
        // IOException; this stub lets it through.
        try {
            timeout.throwIfReached();
            BufferSegment tail = sink.writableSegment(1);
            int maxToCopy = (int) Math.min(byteCount, Segment.SIZE - tail.limit);
            int bytesRead = input.read(tail.data, tail.limit, maxToCopy);
            if (bytesRead == -1) {
                if (tail.pos == tail.limit) {
                    sink.head = tail.pop();
                    SegmentPool.recycle(tail);
                }
                return -1L;
            }
            tail.limit += bytesRead;
            sink.size += bytesRead;
            return bytesRead;
        } catch (IOException e) {
            throw Buffer2.sneaky(e);
        }
    }

    @Override
    public Timeout timeout() {
        return timeout;
    }

    @Override
    public void close() {
        try {
            input.close();
        } catch (IOException e) {
            throw Buffer2.sneaky(e);
        }
    }

    @Override
    public String toString() {
        return "source(" + input + ")";
    }
}
