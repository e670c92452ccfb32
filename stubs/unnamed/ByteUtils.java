// Stand-in for the byte helper that the renamed build calls ByteUtils; it is TsReader's.
package unnamed;

public final class ByteUtils {
    private ByteUtils() {
    }

    /** The big-endian 32-bit word at position. */
    public static int readInt(int position, byte[] data) {
        return TsReader.readUnsignedInt32(position, data);
    }
}
