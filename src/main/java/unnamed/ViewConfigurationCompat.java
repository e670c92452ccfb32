/*
 * Static pass-throughs to the platform's scaled minimum and maximum fling velocity lookups, taking
 * an input device id, an axis and a source.
 */
package unnamed;

import android.view.ViewConfiguration;

public abstract class ViewConfigurationCompat {
    public static int maxFlingVelocity(ViewConfiguration viewConfiguration, int inputDeviceId, int axis, int source) {
        return viewConfiguration.getScaledMaximumFlingVelocity(inputDeviceId, axis, source);
    }

    public static int minFlingVelocity(ViewConfiguration viewConfiguration, int inputDeviceId, int axis, int source) {
        return viewConfiguration.getScaledMinimumFlingVelocity(inputDeviceId, axis, source);
    }
}
