// Stand-in for Okio's ByteString, as the renamed build calls it.
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class ByteSequence implements Comparable<ByteSequence> {
    public static final ByteSequence EMPTY = new ByteSequence(new byte[0]);

    public final byte[] data;
    private transient String utf8;

    public ByteSequence(byte[] data) {
        this.data = data;
    }

    public static ByteSequence of(byte... data) {
        return new ByteSequence(data.clone());
    }

    public static ByteSequence encodeUtf8(String s) {
        ByteSequence result = new ByteSequence(s.getBytes(StandardCharsets.UTF_8));
        result.utf8 = s;
        return result;
    }

    public int size() {
        return data.length;
    }

    public byte byteAt(int index) {
        return data[index];
    }

    public String utf8() {
        String result = utf8;
        if (result == null) {
            result = new String(data, StandardCharsets.UTF_8);
            utf8 = result;
        }
        return result;
    }

    public byte[] toByteArray() {
        return data.clone();
    }

    public String hex() {
        char[] result = new char[data.length * 2];
        char[] digits = "0123456789abcdef".toCharArray();
        int c = 0;
        for (byte b : data) {
            result[c++] = digits[b >> 4 & 0xf];
            result[c++] = digits[b & 0xf];
        }
        return new String(result);
    }

    @Override
    public boolean equals(Object other) {
        return other == this || other instanceof ByteSequence && Arrays.equals(((ByteSequence) other).data, data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public int compareTo(ByteSequence other) {
        int size = Math.min(data.length, other.data.length);
        for (int i = 0; i < size; i++) {
            int a = data[i] & 0xff;
            int b = other.data[i] & 0xff;
            if (a != b) {
                return a < b ? -1 : 1;
            }
        }
        return Integer.compare(data.length, other.data.length);
    }

    @Override
    public String toString() {
        // This always gives the size and the full hex; Okio shows the text when the bytes are
        // readable text and shortens contents past 64 bytes.
        return "[size=" + data.length + " hex=" + hex() + "]";
    }
}
