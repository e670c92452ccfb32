// Stand-in for appcompat's VectorEnabledTintResources, as the renamed build calls it: Resources that a wrapped context already hands out.
package unnamed;

import android.content.res.Resources;

public class WrappedResources extends Resources {
    public WrappedResources(Resources base) {
        super(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration());
    }
}
