/*
 * Encodes bytes as two characters each from a 16-character alphabet, and decodes pairs of
 * characters back into bytes. A 512-entry table built once gives both characters of each byte
 * without shifting at encode time.
 */
package unnamed;

import java.io.IOException;

public final class HexCodec extends BaseCodec {
    // Entry i holds the high-nibble char of byte i, entry i | 256 its low-nibble char.
    public final char[] hexChars;

    public HexCodec(Alphabet alphabet) {
        super(alphabet, null);
        this.hexChars = new char[512];
        SharedUtils.checkArgument(alphabet.chars.length == 16);
        for (int value = 0; value < 256; value++) {
            char[] table = this.hexChars;
            // For byte 171, the high nibble 10 and the low nibble 11 select alphabet chars[10] at
            // index 171 and chars[11] at index 427.
            table[value] = alphabet.chars[value >>> 4];
            table[value | 256] = alphabet.chars[value & 15];
        }
    }

    @Override
    public final void encode(StringBuilder out, byte[] bytes, int length) throws IOException {
        // length must not exceed the array size, otherwise this check rejects the call before
        // anything is appended.
        SharedUtils.checkPositionIndexes(0, length, bytes.length);
        for (int index = 0; index < length; index++) {
            int value = bytes[index] & 255;
            out.append(this.hexChars[value]);
            out.append(this.hexChars[value | 256]);
        }
    }

    @Override
    public final int decode(byte[] target, CharSequence chars) throws DecodingException {
        // An odd character count cannot form whole bytes and is rejected.
        if (chars.length() % 2 == 1) {
            throw new DecodingException("Invalid input length " + chars.length());
        }
        int charIndex = 0;
        int byteIndex = 0;
        while (charIndex < chars.length()) {
            // Each pair gives one byte, so target must hold chars.length()/2 bytes. The returned
            // count is that number.
            target[byteIndex] = (byte) (this.alphabet.decode(chars.charAt(charIndex)) << 4 | this.alphabet.decode(chars.charAt(charIndex + 1)));
            charIndex += 2;
            byteIndex++;
        }
        return byteIndex;
    }
}
