package unnamed;

import android.widget.EdgeEffect;

public abstract class EdgeEffectCompat {
    /**
     * displacement is the pull position across the edge, from 0 to 1.
     */
    public static void onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        edgeEffect.onPull(deltaDistance, displacement);
    }
}
