// Stand-in for OkHttp's internal Util (okhttp3.internal), as the renamed build reads its empty byte array.
package unnamed;

public final class ByteUtil {
    public static final byte[] BYTES = new byte[0];

    private ByteUtil() {
    }
}
