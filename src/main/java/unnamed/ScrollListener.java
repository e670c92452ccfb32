/*
 * Forwards each view-tree scroll change to its target's onTargetScrolled and keeps no state of its
 * own.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class ScrollListener
implements ViewTreeObserver.OnScrollChangedListener {
    public final ScrollTarget target;

    public ScrollListener(ScrollTarget target) {
        this.target = target;
    }

    @Override
    public final void onScrollChanged() {
        this.target.onTargetScrolled();
    }
}
