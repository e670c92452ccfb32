// Stand-in for androidx.interpolator's LookupTableInterpolator with the Material curves
// (fast-out-slow-in, fast-out-linear-in, linear-out-slow-in), as the renamed build calls it.
package unnamed;

import android.view.animation.Interpolator;

public final class TimeInterpolatorCompat implements Interpolator {
    /**
     * Here the tables are computed at class load by bisecting the curve; androidx's interpolators
     * ship them as fixed literal arrays.
     */
    public static final float[] FAST_OUT_SLOW_IN_VALUES = table(0.4f, 0f, 0.2f, 1f);
    public static final float[] FAST_OUT_LINEAR_IN_VALUES = table(0.4f, 0f, 1f, 1f);
    public static final float[] LINEAR_OUT_SLOW_IN_VALUES = table(0f, 0f, 0.2f, 1f);
    public final float[] values;
    public final float stepSize;

    public TimeInterpolatorCompat(float[] values) {
        this.values = values;
        this.stepSize = 1f / (values.length - 1);
    }

    /** Samples the cubic Bézier from (0,0) to (1,1) with the given control points at 201 evenly spaced x. */
    public static float[] table(float x1, float y1, float x2, float y2) {
        float[] table = new float[201];
        for (int i = 0; i < table.length; i++) {
            float x = i / 200f;
            float lo = 0f;
            float hi = 1f;
            float t = x;
            for (int step = 0; step < 40; step++) {
                t = (lo + hi) / 2f;
                if (bezier(t, x1, x2) < x) {
                    lo = t;
                } else {
                    hi = t;
                }
            }
            table[i] = bezier(t, y1, y2);
        }
        table[0] = 0f;
        table[table.length - 1] = 1f;
        return table;
    }

    private static float bezier(float t, float p1, float p2) {
        float u = 1f - t;
        return 3f * u * u * t * p1 + 3f * u * t * t * p2 + t * t * t;
    }

    @Override
    public float getInterpolation(float input) {
        if (input >= 1f) {
            return 1f;
        }
        if (input <= 0f) {
            return 0f;
        }
        int position = Math.min((int) (input * (values.length - 1)), values.length - 2);
        float weight = (input - position * stepSize) / stepSize;
        return values[position] + weight * (values[position + 1] - values[position]);
    }
}
