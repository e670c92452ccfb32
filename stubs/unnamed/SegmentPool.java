// Stand-in for Okio's SegmentPool, as the renamed build calls it.
package unnamed;

public final class SegmentPool {
    public static final long MAX_SIZE = 65536L;
    private static BufferSegment next;
    private static long byteCount;

    private SegmentPool() {
    }

    public static BufferSegment take() {
        synchronized (SegmentPool.class) {
            BufferSegment result = next;
            if (result != null) {
                next = result.next;
                result.next = null;
                byteCount -= Segment.SIZE;
                result.pos = 0;
                result.limit = 0;
                result.shared = false;
                result.owner = true;
                return result;
            }
        }
        return new BufferSegment();
    }

    public static void recycle(Segment segment) {
        if (segment.next != null || segment.prev != null) {
            throw new IllegalArgumentException();
        }
        // Shared segments may still be read by another buffer, so they are never reused.
        if (segment.shared || !(segment instanceof BufferSegment)) {
            // Segments that are not BufferSegment instances are dropped here too, unlike Okio,
            // which pools any unshared segment while the pool has room.
            return;
        }
        synchronized (SegmentPool.class) {
            if (byteCount + Segment.SIZE > MAX_SIZE) {
                return;
            }
            byteCount += Segment.SIZE;
            segment.next = next;
            segment.pos = 0;
            segment.limit = 0;
            next = (BufferSegment) segment;
        }
    }
}
