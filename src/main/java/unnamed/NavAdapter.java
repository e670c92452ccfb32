/*
 * Adapter for the settings nav list. items, selectedIndex and detailActive are public and read at
 * bind time, and each bind draws one row through SettingsRowHolder; a click on a row runs an
 * InvokeTask for this adapter and that position. SettingsRowHolder builds its row in code and sets
 * text, visibility and colors anew on each bind, so a recycled row keeps nothing from its last
 * item.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

/** The settings nav list: one row per NavItem, the selected one highlighted (dimmed while the detail pane has focus). */
public final class NavAdapter extends Handler2 {
    public final ClickListener callback;
    /**
     * A raw list that onBindViewHolder reads as NavItems; any other element type throws
     * ClassCastException there.
     */
    public List items = Collections.emptyList();
    public int selectedIndex;
    public boolean detailActive;

    public NavAdapter(ClickListener callback) {
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewBehavior onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SettingsRowHolder(parent);
    }

    @Override
    public void onBindViewHolder(ViewBehavior holder, int position) {
        NavItem item = (NavItem) items.get(position);
        SettingsRowHolder row = (SettingsRowHolder) holder;
        boolean selected = position == selectedIndex;
        // The badge shows as a dot in the value slot, and no badge passes null, which hides it. A
        // row is dimmed only when it is selected while the detail pane is active, and it is always
        // enabled.
        row.bind(item.title, item.detail, item.badge ? "•" : null, selected, selected && detailActive, true);
        // The lambda keeps the position from this bind, so a row must be rebound if items move.
        row.itemView.setOnClickListener(v -> new InvokeTask(this, position, 2).invoke());
    }

    /** A settings row: title, detail and trailing value, themed from ThemePalettes. */
    public static final class SettingsRowHolder extends ViewBehavior {
        public final TextView title;
        public final TextView detail;
        public final TextView value;

        public SettingsRowHolder(ViewGroup parent) {
            super(new LinearLayout(parent.getContext()));
            LinearLayout root = (LinearLayout) itemView;
            float density = parent.getResources().getDisplayMetrics().density;
            // A 12 dp base padding, doubled to 24 dp on the sides.
            int pad = Math.round(12 * density);
            root.setOrientation(LinearLayout.HORIZONTAL);
            root.setPadding(pad * 2, pad, pad * 2, pad);
            root.setFocusable(true);
            root.setClickable(true);
            root.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
            LinearLayout texts = new LinearLayout(parent.getContext());
            texts.setOrientation(LinearLayout.VERTICAL);
            title = new TextView(parent.getContext());
            title.setTextSize(18.0f);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            detail = new TextView(parent.getContext());
            detail.setTextSize(14.0f);
            texts.addView(title);
            texts.addView(detail);
            // Width 0 with weight 1 gives the text column all the space the value does not take.
            root.addView(texts, new LinearLayout.LayoutParams(0, -2, 1.0f));
            value = new TextView(parent.getContext());
            value.setTextSize(16.0f);
            root.addView(value, new LinearLayout.LayoutParams(-2, -2));
        }

        public void bind(String titleText, String detailText, String valueText, boolean selected, boolean dimmed,
                boolean enabled) {
            title.setText(titleText);
            detail.setText(detailText);
            // Detail hides for null or empty text, but value hides only for null, so an empty
            // value keeps its slot.
            detail.setVisibility(detailText == null || detailText.isEmpty() ? View.GONE : View.VISIBLE);
            value.setText(valueText);
            value.setVisibility(valueText == null ? View.GONE : View.VISIBLE);
            ColorPalette palette = ThemePalettes.current;
            // A dimmed selected row loses the highlight and uses the plain colors but still
            // reports selected to the view; 0 is a fully transparent background.
            itemView.setBackgroundColor(selected && !dimmed ? palette.selectedBackground : 0);
            title.setTextColor(selected && !dimmed ? palette.selectedText : palette.primaryText);
            detail.setTextColor(selected && !dimmed ? palette.selectedSubtext : palette.secondaryText);
            value.setTextColor(palette.secondaryText);
            itemView.setAlpha(enabled ? 1.0f : 0.5f);
            itemView.setSelected(selected);
        }
    }
}
