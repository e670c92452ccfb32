// Stand-in for Media3's Log, as the renamed build calls it; it hands on to the served Log.
package unnamed;

import androidx.media3.common.util.Log;

public final class Logs {
    private Logs() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
