// Stand-in for Media3's ParsableByteArray under the name the renamed fragmented MP4 reader uses;
// it is the ParsableByteArray stand-in. skip may step back.
package unnamed;

public final class PacketBuffer extends ParsableByteArray {
    public PacketBuffer() {
    }

    public PacketBuffer(int limit) {
        super(limit);
    }

    /** Makes room for limit bytes and reads them from the start. */
    public void reset(int limit) {
        reserve(limit);
    }

    public void skip(int bytes) {
        skipBytes(bytes);
    }
}
