// Stand-in for Guava's IntMath.checkedAdd, Media3's Log.w and the pinyin library's bit masks, as the
// renamed build calls them.
package unnamed;

import android.util.Log;

public final class CoreUtils {
    // Flag bit i of a pinyin table byte.
    public static final byte[] BIT_MASKS = {1, 2, 4, 8, 16, 32, 64, (byte) 128};

    private CoreUtils() {
    }

    public static int checkedAdd(int a, int b) {
        return com.google.common.math.IntMath.checkedAdd(a, b);
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }
}
