// Stand-in for Okio's SegmentPool under the name the sink adapter calls it by.
package unnamed;

public final class SegmentCache {
    private SegmentCache() {
    }

    public static BufferSegment take() {
        return SegmentPool.take();
    }

    public static void recycle(BufferSegment segment) {
        SegmentPool.recycle(segment);
    }
}
