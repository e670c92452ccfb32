/*
 * Wraps EdgeEffect calls so callers work with or without the newer distance and attribute-set
 * APIs. Each call catches the failure and then takes an older path.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

public abstract class EdgeEffectCompat {
    public static void onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        edgeEffect.onPull(deltaDistance, displacement);
    }

    // each call below falls back when the newer EdgeEffect API is not available
    public static float getDistanceCompat(EdgeEffect edgeEffect) {
        try {
            return edgeEffect.getDistance();
        } catch (Throwable e) {
            // Reports zero distance when getDistance cannot be called.
            return 0.0f;
        }
    }

    public static EdgeEffect createEdgeEffect(Context context, AttributeSet attrs) {
        try {
            return new EdgeEffect(context, attrs);
        } catch (Throwable e) {
            // Falls back to the context-only constructor, so attrs are ignored on this path.
            return new EdgeEffect(context);
        }
    }

    public static float onPullDistanceCompat(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        try {
            return edgeEffect.onPullDistance(deltaDistance, displacement);
        } catch (Throwable e) {
            // The older path still applies the pull, but reports 0 consumed distance because
            // onPull returns nothing.
            edgeEffect.onPull(deltaDistance, displacement);
            return 0.0f;
        }
    }
}
