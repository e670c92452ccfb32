// Stand-in for Media3's ParsableByteArray as the renamed SEI and reader code calls it: bytes read
// from a position up to a limit.
package unnamed;

public final class ByteScanner {
    public byte[] data;
    public int position;
    public int limit;

    public ByteScanner(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }
}
