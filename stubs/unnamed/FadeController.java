// Stand-in for AndroidX RecyclerView's FastScroller fade, as the renamed build calls it: the hide animator and its state.
package unnamed;

import android.animation.ValueAnimator;

public final class FadeController {
    /** 0 hidden, 1 fading in, 2 shown, 3 fading out. */
    public int state;
    /**
     * No listeners are added, so the animator never updates state, unlike FastScroller's.
     */
    public final ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);

    public FadeController() {
    }
}
