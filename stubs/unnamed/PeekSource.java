// Stand-in for Okio's PeekSource: reads ahead of an upstream BufferedSource without consuming its
// bytes, so the same data can be read again from the upstream afterwards.
package unnamed;

public final class PeekSource implements Source {
    public final BufferedSource upstream;
    public long pos;
    public boolean closed;

    public PeekSource(BufferedSource upstream) {
        this.upstream = upstream;
    }

    @Override
    public long read(long byteCount, Buffer2 sink) {
        if (byteCount < 0L) {
            throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        }
        if (closed) {
            throw new IllegalStateException("closed");
        }
        if (byteCount == 0L) {
            return 0L;
        }
        if (!upstream.request(pos + 1L)) {
            return -1L;
        }
        // Okio's PeekSource throws IllegalStateException when the upstream has been read since
        // peeking began; this stub skips that check and copies from the buffer as it stands.
        Buffer2 buffer = upstream.buffer;
        long toCopy = Math.min(byteCount, buffer.size - pos);
        // Walk to the segment holding pos, then copy segment by segment.
        BufferSegment s = buffer.head;
        long offset = pos;
        while (offset >= s.limit - s.pos) {
            offset -= s.limit - s.pos;
            s = s.next;
        }
        long remaining = toCopy;
        while (remaining > 0L) {
            int start = (int) (s.pos + offset);
            int count = (int) Math.min(s.limit - start, remaining);
            sink.write(s.data, start, count);
            remaining -= count;
            offset = 0L;
            s = s.next;
        }
        pos += toCopy;
        return toCopy;
    }

    @Override
    public Timeout timeout() {
        return upstream.timeout();
    }

    @Override
    public void close() {
        closed = true;
    }
}
