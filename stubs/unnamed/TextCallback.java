// Stand-in for the layout listener Material's TooltipDrawable keeps for the view it points at (kind 1, the only one made).
package unnamed;

import android.view.View;

public final class TextCallback implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public TextCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Keeps the drawable's window frame and the view's x on screen, which its horizontal offset reads. */
    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        TextBadgeDrawable drawable = (TextBadgeDrawable) target;
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        drawable.margin = location[0];
        view.getWindowVisibleDisplayFrame(drawable.windowBounds);
    }
}
