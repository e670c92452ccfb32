// Stand-in for Media3's Util under its short names; hands on to the served Util.
package unnamed;

import java.math.RoundingMode;

public final class qk2 {
    private qk2() {
    }

    /** Util.scaleLargeValue: value * multiplier / divisor without overflow, rounded as asked. */
    public static long c0(long value, long multiplier, long divisor, RoundingMode roundingMode) {
        return androidx.media3.common.util.Util.scaleLargeValue(value, multiplier, divisor, roundingMode);
    }
}
