/*
 * Builds a group-list row entirely in code. A full-width FrameLayout holds a vertical LinearLayout
 * with the single-line title and subtitle, and a narrow bar sits over its left edge. Padding and
 * bar width are given in dp and turned into pixels with the display density. Text sizes use
 * TextView's default unit, sp.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of the channel menu's group list: a focusable content view with a title and an
 * optional subtitle, and a thin highlight bar on its left edge.
 */
public final class ItemViewHolder extends ViewBehavior {
    public final View contentView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final View highlightView;

    public ItemViewHolder(Context context) {
        super(new FrameLayout(context));
        // Example: density 2.0 gives 24 px side padding, 20 px top and bottom padding, and a bar 6
        // px wide.
        float density = context.getResources().getDisplayMetrics().density;
        FrameLayout root = (FrameLayout) itemView;
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the row fills the width and takes its
        // height from the content.
        root.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int pad = Math.round(12 * density);
        content.setPadding(pad, Math.round(10 * density), pad, Math.round(10 * density));
        // The content view takes focus and clicks, not the root, so D-pad focus lands on the
        // padded area.
        content.setFocusable(true);
        content.setClickable(true);
        titleText = new TextView(context);
        titleText.setTextSize(17.0f);
        titleText.setSingleLine(true);
        titleText.setTypeface(Typeface.DEFAULT);
        subtitleText = new TextView(context);
        subtitleText.setTextSize(13.0f);
        subtitleText.setSingleLine(true);
        content.addView(titleText);
        content.addView(subtitleText);
        root.addView(content, new FrameLayout.LayoutParams(-1, -2));
        contentView = content;
        highlightView = new View(context);
        // Added after the content, so the bar is drawn over the content's left edge. The height of
        // -1 makes it span the whole row.
        root.addView(highlightView, new FrameLayout.LayoutParams(Math.round(3 * density), -1));
    }
}
