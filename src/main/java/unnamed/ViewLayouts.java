/*
 * Builds fresh FrameLayout parameters on every call, so any earlier size, margins or gravity on
 * the view are replaced, not merged.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Places a child of a FrameLayout at a position and size given in pixels, as SettingsPane computes
 * them from its own size in pixels.
 */
public final class ViewLayouts {
    private ViewLayouts() {
    }

    public static void setFrameLayoutParams(View view, int left, int top, int width, int height) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.leftMargin = left;
        params.topMargin = top;
        view.setLayoutParams(params);
    }
}
