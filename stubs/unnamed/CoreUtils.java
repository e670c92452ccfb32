// Stand-in for Guava's IntMath.checkedAdd and Media3's Log.w, as the renamed build calls them.
package unnamed;

import android.util.Log;

public final class CoreUtils {
    private CoreUtils() {
    }

    public static int checkedAdd(int a, int b) {
        return com.google.common.math.IntMath.checkedAdd(a, b);
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }
}
