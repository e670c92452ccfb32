/*
 * Holds interpolators created once when the class loads, plus a clamped linear mapping between two
 * ranges.
 */
package unnamed;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public abstract class AnimUtils {
    public static final TimeInterpolatorCompat timeInterpolator;
    public static final DecelerateInterpolator decelerateInterpolator;

    static {
        new LinearInterpolator();
        new TimeInterpolatorCompat(TimeInterpolatorCompat.FAST_OUT_SLOW_IN_VALUES);
        timeInterpolator = new TimeInterpolatorCompat(TimeInterpolatorCompat.FAST_OUT_LINEAR_IN_VALUES);
        new TimeInterpolatorCompat(TimeInterpolatorCompat.LINEAR_OUT_SLOW_IN_VALUES);
        decelerateInterpolator = new DecelerateInterpolator();
    }

    /**
     * Maps value from [fromStart, fromEnd] onto [toStart, toEnd] and clamps outside the source
     * range. For example, 0, 100, 10, 20 with value 15 gives 5 / 10 * 100 + 0 = 50, and value 25
     * returns 100.
     */
    public static float mapValueClamped(float toStart, float toEnd, float fromStart, float fromEnd, float value) {
        if (value <= fromStart) {
            return toStart;
        }
        if (value >= fromEnd) {
            return toEnd;
        }
        return ((value - fromStart) / (fromEnd - fromStart) * (toEnd - toStart)) + toStart;
    }
}
