// Stand-in for the pinyin library's bit masks.
package unnamed;

public final class PinyinBitMasks {
    // Flag bit i of a pinyin table byte.
    public static final byte[] BIT_MASKS = {1, 2, 4, 8, 16, 32, 64, (byte) 128};

    private PinyinBitMasks() {
    }
}
