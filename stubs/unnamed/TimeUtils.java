// Stand-in for the time members of Media3's Util, as the renamed build calls them; each hands on
// to androidx.media3.common.util.Util.
package unnamed;

import android.os.Handler;

public final class TimeUtils {
    private TimeUtils() {
    }

    /** Now as wall-clock ms, from the elapsed-realtime epoch offset a live window gives (C.TIME_UNSET: the system clock). */
    public static long currentUnixTimeMs(long elapsedRealtimeEpochOffsetMs) {
        return androidx.media3.common.util.Util.getNowUnixTimeMs(elapsedRealtimeEpochOffsetMs);
    }

    public static long msToUs(long timeMs) {
        return androidx.media3.common.util.Util.msToUs(timeMs);
    }

    public static long usToMs(long timeUs) {
        return androidx.media3.common.util.Util.usToMs(timeUs);
    }

    /** A handler on the current thread's looper (the main looper when it has none). */
    public static Handler createHandler(Handler.Callback callback) {
        return androidx.media3.common.util.Util.createHandlerForCurrentOrMainLooper(callback);
    }
}
