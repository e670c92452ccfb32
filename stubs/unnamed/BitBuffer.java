// Stand-in for Media3's ParsableBitArray under the name the renamed RTP and TS readers use; it is the
// ParsableBitArray stand-in, with reset taking the limit first and a byte-wise skip.
package unnamed;

public final class BitBuffer extends ParsableBitArray {
    public BitBuffer() {
    }

    public BitBuffer(int limit, byte[] data) {
        super(data, limit);
    }

    public void reset(int limit, byte[] data) {
        reset(data, limit);
    }

    public void skipBytes(int length) {
        // Unlike Media3's skipBytes, this moves from any bit position and does not require byte
        // alignment.
        setPosition(getPosition() + length * 8);
    }
}
