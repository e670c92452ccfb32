// Stand-in for Guava's Longs.AsciiDigits, as the renamed build calls it: the value of each ASCII digit or letter, -1 otherwise.
package unnamed;

import java.util.Arrays;

public final class AsciiDigits {
    public static final byte[] DIGIT_VALUES = new byte[128];

    static {
        Arrays.fill(DIGIT_VALUES, (byte) -1);
        for (int i = 0; i < 10; i++) {
            DIGIT_VALUES['0' + i] = (byte) i;
        }
        for (int i = 0; i < 26; i++) {
            DIGIT_VALUES['A' + i] = (byte) (10 + i);
            DIGIT_VALUES['a' + i] = (byte) (10 + i);
        }
    }

    private AsciiDigits() {
    }
}
