// Stand-in for the monotonic clock the renamed build times its phases with (android.os.SystemClock's elapsed realtime).
package unnamed;

public final class ElapsedTime {
    private ElapsedTime() {
    }

    /** Milliseconds since boot; unaffected by wall-clock changes, so differences are durations. */
    public static long now() {
        return android.os.SystemClock.elapsedRealtime();
    }
}
