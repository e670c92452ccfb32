/*
 * Builds a themed panel, hidden at first, with a fixed title above a scrolling column of text
 * rows. show(title, items, anchor) records the items and anchor, finds the selected index and
 * rebuilds one clickable row per item. It then calls show(), which focuses a row and posts
 * placement. popupHeight measures the content so the placer can size the panel, and placeAt sets
 * its final position and size. hide clears the anchor, so isShownFor turns false.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

import xyz.nb9.xptv.MainActivity;

/**
 * The playback overlay's popup list (audio tracks, lines): a title and one row per ChoiceItem.
 * It opens for an anchor button; a click on a row hands the row's value to callback. After it
 * opens it is placed next to its anchor (DispatchRunnable2 kind 2).
 */
public final class ChoicePopupView extends FrameLayout {
    public final TextView titleView;
    public final LinearLayout rows;
    public List items = Collections.emptyList();
    /**
     * -1 means no item is marked selected; show() then focuses the first row.
     */
    public int selectedIndex = -1;
    public View anchor;
    public ActionCallback callback;

    public ChoicePopupView(MainActivity activity) {
        super(activity);
        // Sizes below are given in dp and multiplied by density. For example, 12 dp of padding
        // becomes 24 px at density 2.0 after rounding.
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        // Background and title colours are read only once, here, so only updateSelection picks up
        // a later theme change.
        background.setColor(ThemePalettes.current.panelBackground);
        background.setCornerRadius(14 * density);
        setBackground(background);
        int pad = Math.round(12 * density);
        setPadding(pad, pad, pad, pad);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(activity);
        titleView.setTextSize(16.0f);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(ThemePalettes.current.textPrimary);
        column.addView(titleView);
        ScrollView scroll = new ScrollView(activity);
        rows = new LinearLayout(activity);
        rows.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(rows);
        // Width -1 is MATCH_PARENT. Zero height with weight 1 gives the scroll view the space left
        // under the title, so long lists scroll while the title stays in place.
        column.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1.0f));
        addView(column, new FrameLayout.LayoutParams(-1, -1));
        setVisibility(View.GONE);
    }

    public void setOnItemSelected(ActionCallback callback) {
        this.callback = callback;
    }

    public boolean isShownFor(View button) {
        return getVisibility() == View.VISIBLE && anchor == button;
    }

    public void show(String title, List items, View anchor) {
        this.items = items;
        this.anchor = anchor;
        titleView.setText(title);
        selectedIndex = -1;
        // If several items are marked selected, the last one wins.
        for (int i = 0; i < items.size(); i++) {
            if (((ChoiceItem) items.get(i)).selected) {
                selectedIndex = i;
            }
        }
        // Rows are rebuilt on every show, so each row's handler carries its index into the current
        // items.
        rows.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            TextView row = new TextView(getContext());
            row.setText(((ChoiceItem) items.get(i)).label);
            row.setTextSize(15.0f);
            int pad = Math.round(10 * getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            row.setFocusable(true);
            row.setClickable(true);
            row.setOnClickListener(new ClickHandler(this, i, 0));
            rows.addView(row, new LinearLayout.LayoutParams(-1, -2));
        }
        updateSelection();
        show();
    }

    /** Makes the popup visible, focuses the current row and places it by its anchor once laid out. */
    public void show() {
        setVisibility(View.VISIBLE);
        bringToFront();
        // An empty list has no child at index 0, so nothing gets focus.
        View focus = rows.getChildAt(Math.max(selectedIndex, 0));
        if (focus != null) {
            focus.requestFocus();
        }
        // Placement is posted so it runs after this pass, once the popup is visible and can be
        // measured.
        post(new DispatchRunnable2(2, this));
    }

    public void hide() {
        setVisibility(View.GONE);
        // Clearing the anchor makes isShownFor false for every button until the popup is opened
        // again.
        anchor = null;
    }

    /** Marks the selected row. */
    public void updateSelection() {
        ColorPalette palette = ThemePalettes.current;
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView row = (TextView) rows.getChildAt(i);
            boolean selected = i == selectedIndex;
            row.setTextColor(selected ? palette.selectedText : palette.textPrimary);
            // Colour 0 is fully transparent, so unselected rows show the panel background.
            row.setBackgroundColor(selected ? palette.selectedBackground : 0);
        }
    }

    /** The height the popup wants for its rows and title, before it is clamped to the space it gets. */
    public int popupHeight() {
        // Before the first layout getWidth is 0, so the width from the layout params is used as
        // the upper bound. The unspecified height spec lets every row count toward the measured
        // height.
        int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() > 0 ? getWidth() : getLayoutParams().width, MeasureSpec.AT_MOST);
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(widthSpec, heightSpec);
        return getMeasuredHeight();
    }

    public void placeAt(int left, int top, int width, int height) {
        // A new params object replaces the old one, so earlier margins do not carry over. Inside a
        // FrameLayout parent the margins act as the position.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.leftMargin = left;
        params.topMargin = top;
        setLayoutParams(params);
    }
}
