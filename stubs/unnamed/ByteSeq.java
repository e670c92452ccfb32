// Stand-in for Okio's ByteString as the path code calls it (static forms of lastIndexOf and substring).
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class ByteSeq extends ByteSequence {
    public static final ByteSeq EMPTY = new ByteSeq(new byte[0]);

    public ByteSeq(byte[] data) {
        super(data);
    }

    public static ByteSeq encodeUtf8(String s) {
        return new ByteSeq(s.getBytes(StandardCharsets.UTF_8));
    }

    /** Index of the last occurrence of other in bytes, or -1. */
    public static int lastIndexOf(ByteSeq bytes, ByteSeq other) {
        byte[] data = bytes.data;
        byte[] pattern = other.data;
        for (int i = data.length - pattern.length; i >= 0; i--) {
            boolean match = true;
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    match = false;
                    break;
                }
            }
            if (match) {
                return i;
            }
        }
        return -1;
    }

    /** The bytes from beginIndex to endIndex; bit 2 of defaults means endIndex is the end. */
    public static ByteSeq substring(ByteSeq bytes, int beginIndex, int endIndex, int defaults) {
        if ((defaults & 2) != 0) {
            endIndex = bytes.size();
        }
        if ((defaults & 1) != 0) {
            beginIndex = 0;
        }
        if (beginIndex < 0 || endIndex > bytes.size() || endIndex < beginIndex) {
            throw new IllegalArgumentException("beginIndex=" + beginIndex + " endIndex=" + endIndex);
        }
        if (beginIndex == 0 && endIndex == bytes.size()) {
            return bytes;
        }
        return new ByteSeq(Arrays.copyOfRange(bytes.data, beginIndex, endIndex));
    }
}
