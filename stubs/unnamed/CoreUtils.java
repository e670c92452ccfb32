// Stand-in for the pinyin library's bit masks, as the renamed build calls them.
package unnamed;

public final class CoreUtils {
    // Flag bit i of a pinyin table byte.
    public static final byte[] BIT_MASKS = {1, 2, 4, 8, 16, 32, 64, (byte) 128};

    private CoreUtils() {
    }
}
