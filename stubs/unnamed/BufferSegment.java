// Stand-in for Okio's Segment as the buffer links it (the head and next of a renamed Buffer).
package unnamed;

public final class BufferSegment extends Segment {
    public BufferSegment() {
        super();
    }

    public BufferSegment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
        super(data, pos, limit, shared, owner);
    }
}
