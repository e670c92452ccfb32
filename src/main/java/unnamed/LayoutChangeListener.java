/*
 * Routes a view's layout changes by kind; only kind 1 acts, casting target to VlcPlayerWrapper and
 * calling attachViewsIfReady on every change, so that method may run many times.
 */
package unnamed;

import android.view.View;

/** Layout listeners by kind: kind 1 attaches a VlcPlayerWrapper's views once its layout has a size. */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public LayoutChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight,
            int oldBottom) {
        if (kind == 1) {
            ((VlcPlayerWrapper) target).attachViewsIfReady();
        }
    }
}
