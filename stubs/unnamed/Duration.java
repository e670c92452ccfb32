// Stand-in for kotlin.time.Duration's packed form, as the renamed build calls it: a long whose low
// bit tells the unit (0 nanoseconds, 1 milliseconds) and whose other bits hold the value.
package unnamed;

public final class Duration {
    public static final int ZERO = 0;
    static final long MAX_NANOS = 4611686018426999999L;
    static final long MAX_MILLIS = 4611686018427387903L;
    static final long MAX_NANOS_IN_MILLIS = MAX_NANOS / 1_000_000L;
    public static final long INFINITE = ofMillis(MAX_MILLIS);
    public static final long NEG_INFINITE = ofMillis(-MAX_MILLIS);

    private Duration() {
    }

    static long ofMillis(long millis) {
        return (millis << 1) + 1;
    }

    static long ofNanos(long nanos) {
        return nanos << 1;
    }

    public static boolean isInfinite(long duration) {
        return duration == INFINITE || duration == NEG_INFINITE;
    }

    /** The sum of a value in milliseconds and one in nanoseconds, in the unit that holds it. */
    public static long addValuesMixedRanges(long thisMillis, long otherNanos) {
        long otherMillis = otherNanos / 1_000_000L;
        long resultMillis = thisMillis + otherMillis;
        if (-MAX_NANOS_IN_MILLIS <= resultMillis && resultMillis <= MAX_NANOS_IN_MILLIS) {
            long otherNanoRemainder = otherNanos - otherMillis * 1_000_000L;
            return ofNanos(resultMillis * 1_000_000L + otherNanoRemainder);
        }
        return ofMillis(Math.max(-MAX_MILLIS, Math.min(MAX_MILLIS, resultMillis)));
    }
}
