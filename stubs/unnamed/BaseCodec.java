// Stand-in for Guava's BaseEncoding (StandardBaseEncoding), as the renamed build extends it: an
// encoding over an alphabet, with an optional padding character; encode and decode of whole arrays
// and strings go through the subclass's block methods.
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public abstract class BaseCodec {
    public final Alphabet alphabet;
    public final Character paddingChar;

    protected BaseCodec(Alphabet alphabet, Character paddingChar) {
        this.alphabet = alphabet;
        this.paddingChar = paddingChar;
    }

    public abstract void encode(StringBuilder out, byte[] bytes, int length) throws IOException;

    /** Decodes chars into target; returns the number of bytes written. */
    public abstract int decode(byte[] target, CharSequence chars) throws DecodingException;

    public final String encode(byte[] bytes) {
        StringBuilder out = new StringBuilder(bytes.length * 2);
        try {
            encode(out, bytes, bytes.length);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return out.toString();
    }

    public final byte[] decode(CharSequence chars) {
        byte[] target = new byte[chars.length()];
        try {
            int length = decode(target, chars);
            return length == target.length ? target : Arrays.copyOf(target, length);
        } catch (DecodingException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
