// Stand-in for Media3's ParsableByteArray under the shrunk name the build kept (db1): bytes read
// big-endian from a position up to a limit.
package unnamed;

public final class db1 {
    public byte[] data;
    public int position;
    public int limit;

    public db1(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public db1(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    /** skipBytes */
    public void O(int bytes) {
        setPosition(position + bytes);
    }

    /** readUnsignedByte */
    public int A() {
        return data[position++] & 0xFF;
    }

    public void setPosition(int position) {
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException("position " + position + " outside 0.." + limit);
        }
        this.position = position;
    }
}
