/*
 * Two helpers that change only the drawable or visibility of the view they are given. Neither
 * keeps any state between calls.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/** Small drawing helpers of the menu lists. */
public final class ViewStyling {
    private ViewStyling() {
    }

    /** A filled rectangle with corners of radiusDp. */
    public static GradientDrawable roundedRect(int color, int radiusDp) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // Converts dp to pixels with the system density; for example radiusDp 8 on a density of
        // 2.0 gives a 16 px radius.
        drawable.setCornerRadius(radiusDp * android.content.res.Resources.getSystem().getDisplayMetrics().density);
        return drawable;
    }

    /** Shows the highlight bar in color, or hides it for 0 (no colour). */
    public static void highlight(View view, int color) {
        if (color == 0) {
            // INVISIBLE, not GONE, so the bar keeps its space and the row does not shift when the
            // highlight moves.
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setBackgroundColor(color);
            view.setVisibility(View.VISIBLE);
        }
    }
}
