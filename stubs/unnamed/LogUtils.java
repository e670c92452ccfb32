// Stand-in for Media3's Log helper as the renamed build calls it: a warning with a value appended.
package unnamed;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static void warnWithValue(Object value, String message, String tag) {
        Log.w(tag, message + value);
    }
}
