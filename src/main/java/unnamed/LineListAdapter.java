/*
 * Adapter for the overlay's programme strip. Its owner replaces rows and sets selectedIndex and
 * programmeList; each bind reads those together with the current theme palette, so a change in any
 * of them shows only once the rows are bound again. Each card is a vertical LinearLayout with a
 * time line and a title line, and clicks reach onProgrammeClicked only for past rows.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * The playback overlay's programme strip: one card per programme with its time range and title.
 * The airing programme and the one playing from catch-up are marked; the selected card is
 * highlighted only while the strip has the focus (programmeList).
 */
public final class LineListAdapter extends Handler2 {
    /**
     * Starts as the shared empty list; getItemCount and bind read it directly.
     */
    public List rows = EmptyItems.INSTANCE;
    /** Gets the programme of a past card that is clicked, to play it from catch-up. */
    public ActionCallback onProgrammeClicked;
    /**
     * Counts as the highlighted card only while programmeList is true.
     */
    public int selectedIndex;
    public boolean programmeList;

    /** One programme card: the programme, whether it airs now, is over, or is the one playing. */
    public static final class Row {
        public final GuideProgramme programme;
        public final String timeText;
        public final boolean airing;
        public final boolean past;
        public final boolean playing;

        public Row(GuideProgramme programme, String timeText, boolean airing, boolean past, boolean playing) {
            this.programme = programme;
            this.timeText = timeText;
            this.airing = airing;
            this.past = past;
            this.playing = playing;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Row)) {
                return false;
            }
            Row r = (Row) o;
            // Compares all five fields, so a row whose airing, past or playing flag flipped counts
            // as changed.
            return programme.equals(r.programme) && timeText.equals(r.timeText) && airing == r.airing && past == r.past && playing == r.playing;
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(programme, timeText, airing, past, playing);
        }
    }

    public static final class RowHolder extends ViewBehavior {
        public final TextView timeView;
        public final TextView titleView;

        public RowHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout card = (LinearLayout) itemView;
            card.setOrientation(LinearLayout.VERTICAL);
            card.setGravity(Gravity.CENTER_VERTICAL);
            card.setPadding(UiUtils.dp(12), UiUtils.dp(6), UiUtils.dp(12), UiUtils.dp(6));
            // Each card is a fixed 220dp wide and as tall as the strip.
            card.setLayoutParams(new ViewGroup.LayoutParams(UiUtils.dp(220), -1));
            timeView = new TextView(context);
            timeView.setTextSize(13.0f);
            timeView.setSingleLine(true);
            titleView = new TextView(context);
            titleView.setTextSize(16.0f);
            titleView.setSingleLine(true);
            card.addView(timeView);
            card.addView(titleView);
        }
    }

    @Override
    public final int getItemCount() {
        return rows.size();
    }

    @Override
    public final ViewBehavior onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(parent.getContext());
    }

    @Override
    public final void onBindViewHolder(ViewBehavior holder, int position) {
        RowHolder rowHolder = (RowHolder) holder;
        Row row = (Row) rows.get(position);
        ColorPalette palette = ThemePalettes.current;
        // Example: with programmeList false no card is highlighted, not even the one at
        // selectedIndex.
        boolean selected = programmeList && position == selectedIndex;
        String title = row.programme.title;
        rowHolder.timeView.setText(row.timeText);
        rowHolder.titleView.setText(title != null ? title : "");
        // Time colour: the selection wins, then airing or playing rows get the accent, and all
        // others the secondary colour.
        rowHolder.timeView.setTextColor(selected ? palette.selectedSubtext : row.airing || row.playing ? palette.accentText : palette.textSecondary);
        // Title colour: a past row that is not playing is dimmed, while a past row being replayed
        // from catch-up stays primary.
        rowHolder.titleView.setTextColor(selected ? palette.selectedText : row.past && !row.playing ? palette.textSecondary : palette.textPrimary);
        // Airing and playing titles are drawn bold; the flag is set on every bind, so a recycled
        // holder loses it again.
        rowHolder.titleView.getPaint().setFakeBoldText(row.airing || row.playing);
        // A null background and a null click listener clear what a recycled holder carried from
        // its earlier row.
        rowHolder.itemView.setBackground(selected ? UiConstants.roundedRect(palette.selectedBackground, 8) : null);
        // Only past rows with a callback set get a listener; the lambda captures this row, so a
        // click plays the programme bound last.
        rowHolder.itemView.setOnClickListener(row.past && onProgrammeClicked != null ? v -> onProgrammeClicked.invoke(row.programme) : null);
    }
}
