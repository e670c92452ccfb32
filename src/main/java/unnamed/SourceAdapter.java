/*
 * Binds a list of playlist sources to plain TextView rows. update replaces the list and both ids,
 * then redraws every row. Binding colours each row by whether it is selected, focused or neither,
 * and moves focus to the focused source's row. A click passes that row's source to the callback.
 */
package unnamed;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

/** The channel menu's source list: one row per playlist source, the selected one marked; a click picks it. */
public final class SourceAdapter extends Handler2 {
    public final IndexedAction callback;
    public List items = Collections.emptyList();
    public String selectedSourceId;
    public String focusedSourceId;
    public int textSizeOffset;

    public SourceAdapter(IndexedAction callback) {
        this.callback = callback;
    }

    public void update(String selectedSourceId, String focusedSourceId, List sources) {
        this.selectedSourceId = selectedSourceId;
        this.focusedSourceId = focusedSourceId;
        this.items = sources;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewBehavior onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // Converts 12 dp to pixels: at density 2.0 the padding is 24 px on every side.
        int pad = Math.round(12 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setFocusable(true);
        view.setClickable(true);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the row takes the full width and the height
        // of its text.
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        return new ViewBehavior(view) {
        };
    }

    @Override
    public void onBindViewHolder(ViewBehavior holder, int position) {
        PlaylistSource source = (PlaylistSource) items.get(position);
        TextView view = (TextView) holder.itemView;
        boolean selected = source.id.equals(selectedSourceId);
        ColorPalette palette = ThemePalettes.current;
        view.setText(source.name);
        // textSizeOffset shifts the base 17 sp, so an offset of 2 draws 19 sp.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f + textSizeOffset);
        view.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        view.setTextColor(selected ? palette.selectedText : palette.textPrimary);
        // Selection wins over focus; a row that is neither gets colour 0, which is transparent.
        view.setBackgroundColor(selected ? palette.selectedBackground : source.id.equals(focusedSourceId) ? palette.focusBackground : 0);
        view.setOnClickListener(v -> callback.invoke(source));
        if (source.id.equals(focusedSourceId) && !view.hasFocus()) {
            // Posted, so focus is requested after the current layout pass instead of during
            // binding.
            view.post(view::requestFocus);
        }
    }
}
