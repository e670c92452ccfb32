// Stand-in for the player control view's overflow animation: the extra controls slide in (show)
// or out (hide) of the bar.
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

public final class OverflowMenuController {
    public final View overflowBar;
    public final ObjectAnimator showAnimator;
    public final ObjectAnimator hideAnimator;

    public OverflowMenuController(View overflowBar) {
        this.overflowBar = overflowBar;
        this.showAnimator = ObjectAnimator.ofFloat(overflowBar, View.ALPHA, 0.0f, 1.0f).setDuration(250L);
        this.hideAnimator = ObjectAnimator.ofFloat(overflowBar, View.ALPHA, 1.0f, 0.0f).setDuration(250L);
    }

    /** Stops a running slide, so the next one starts from where the bar is. */
    public void prepare() {
        showAnimator.cancel();
        hideAnimator.cancel();
        overflowBar.setVisibility(View.VISIBLE);
    }
}
