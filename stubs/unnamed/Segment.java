// Stand-in for Okio's Segment, as the renamed build calls it.
package unnamed;

import java.util.Arrays;

public class Segment {
    public static final int SIZE = 8192;
    public static final int SHARE_MINIMUM = 1024;

    public final byte[] data;
    public int pos;
    public int limit;
    public boolean shared;
    public boolean owner;
    public BufferSegment next;
    public BufferSegment prev;

    public Segment() {
        this.data = new byte[SIZE];
        this.owner = true;
        this.shared = false;
    }

    public Segment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = owner;
    }

    public final BufferSegment sharedCopy() {
        shared = true;
        return new BufferSegment(data, pos, limit, true, false);
    }

    public final BufferSegment unsharedCopy() {
        return new BufferSegment(Arrays.copyOf(data, data.length), pos, limit, false, true);
    }

    /** Unlinks this segment and returns the one after it, or null when it was alone. */
    public final BufferSegment pop() {
        BufferSegment result = next != this ? next : null;
        prev.next = next;
        next.prev = prev;
        next = null;
        prev = null;
        return result;
    }

    /** Links segment after this one and returns it. */
    public final BufferSegment push(BufferSegment segment) {
        segment.prev = (BufferSegment) this;
        segment.next = next;
        next.prev = segment;
        next = segment;
        return segment;
    }

    /** Splits off the first byteCount bytes as a segment placed before this one. */
    public final BufferSegment split(int byteCount) {
        if (byteCount <= 0 || byteCount > limit - pos) {
            throw new IllegalArgumentException("byteCount out of range");
        }
        BufferSegment prefix;
        if (byteCount >= SHARE_MINIMUM) {
            prefix = sharedCopy();
        } else {
            prefix = SegmentPool.take();
            System.arraycopy(data, pos, prefix.data, 0, byteCount);
        }
        prefix.limit = prefix.pos + byteCount;
        pos += byteCount;
        prev.push(prefix);
        return prefix;
    }

    /** Merges this segment into its predecessor when the bytes fit there. */
    public final void compact() {
        if (prev == this) {
            throw new IllegalStateException("cannot compact");
        }
        if (!prev.owner) {
            return;
        }
        int byteCount = limit - pos;
        int available = SIZE - prev.limit + (prev.shared ? 0 : prev.pos);
        if (byteCount > available) {
            return;
        }
        writeTo(prev, byteCount);
        pop();
        SegmentPool.recycle(this);
    }

    public final void writeTo(Segment sink, int byteCount) {
        if (!sink.owner) {
            throw new IllegalStateException("only owner can write");
        }
        if (sink.limit + byteCount > SIZE) {
            if (sink.shared) {
                throw new IllegalArgumentException();
            }
            if (sink.limit + byteCount - sink.pos > SIZE) {
                throw new IllegalArgumentException();
            }
            System.arraycopy(sink.data, sink.pos, sink.data, 0, sink.limit - sink.pos);
            sink.limit -= sink.pos;
            sink.pos = 0;
        }
        System.arraycopy(data, pos, sink.data, sink.limit, byteCount);
        sink.limit += byteCount;
        pos += byteCount;
    }
}
