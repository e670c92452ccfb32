// Stand-in for AndroidX's PathInterpolatorCompat, as the renamed build calls it.
package unnamed;

import android.graphics.Path;
import android.view.animation.PathInterpolator;

public final class PathInterpolatorFactory {
    private PathInterpolatorFactory() {
    }

    public static PathInterpolator fromPath(Path path) {
        return new PathInterpolator(path);
    }

    public static PathInterpolator cubicBezier(float controlX1, float controlY1, float controlX2, float controlY2) {
        return new PathInterpolator(controlX1, controlY1, controlX2, controlY2);
    }
}
