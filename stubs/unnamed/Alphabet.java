// Stand-in for Guava's BaseEncoding.Alphabet: the characters of an encoding, in value order, and
// their values back.
package unnamed;

import java.util.Arrays;

public final class Alphabet {
    public final String name;
    public final char[] chars;
    public final byte[] decodabet;

    public Alphabet(String name, char[] chars) {
        this.name = name;
        this.chars = chars;
        // Unlike Guava's Alphabet, the alphabet length is not checked to be a power of two, and no
        // bits-per-char or chunk sizes are derived from it.
        this.decodabet = new byte[128];
        Arrays.fill(decodabet, (byte) -1);
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            if (c >= 128 || decodabet[c] != -1) {
                throw new IllegalArgumentException("Non-ASCII or repeated character: " + c);
            }
            decodabet[c] = (byte) i;
        }
    }

    public int decode(char ch) throws DecodingException {
        if (ch > 127) {
            throw new DecodingException("Unrecognized character: 0x" + Integer.toHexString(ch));
        }
        int result = decodabet[ch];
        if (result == -1) {
            if (ch <= 0x20 || ch == 127) {
                throw new DecodingException("Unrecognized character: 0x" + Integer.toHexString(ch));
            }
            throw new DecodingException("Unrecognized character: " + ch);
        }
        return result;
    }

    @Override
    public String toString() {
        return name;
    }
}
