// Stand-in for Media3's Util.EMPTY_BYTE_ARRAY holder, as the renamed build calls it.
package unnamed;

public final class ByteArrays {
    public static final byte[] EMPTY = new byte[0];

    private ByteArrays() {
    }
}
