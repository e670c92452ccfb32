/*
 * A custom view that draws the menu rail's tabs itself and turns taps into tab picks. The tabs
 * list from PlaylistUtils.defaultTabs sets both the order of the drawn rows and which row a tap
 * hits. The fields tab, expanded, railFocused and textSizeOffset are read on each onDraw, so a
 * change to them shows only after the view is invalidated. A tap finds its row with the same
 * rowHeight used for drawing, then hands that tab to onItemSelected.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

import xyz.nb9.xptv.R;

/**
 * The channel menu's left rail: one row per tab (search, channels, favourites, sources,
 * settings). The current tab is highlighted, filled while the rail has focus; collapsed, only the
 * tab initials show. A tap on a row picks its tab.
 */
public final class RailView extends View {
    public final List tabs = PlaylistUtils.defaultTabs();
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public PanelTab tab = PanelTab.CHANNELS;
    public boolean expanded = true;
    public boolean railFocused;
    public int textSizeOffset;
    public ActionCallback onItemSelected;

    public RailView(Context context) {
        super(context);
        setFocusable(true);
        setClickable(true);
    }

    private float rowHeight() {
        // Rows are 56 dp tall, for example 112 px at density 2.
        return 56 * getResources().getDisplayMetrics().density;
    }

    public String labelOf(PanelTab item) {
        Context context = getContext();
        switch (item) {
            case SEARCH:
                return context.getString(R.string.search);
            case FAVORITES:
                return context.getString(R.string.playback_overlay_favorite);
            case SOURCES:
                return context.getString(R.string.settings_source_management);
            case SETTINGS:
                return context.getString(R.string.pane_title_settings);
            default:
                // CHANNELS, and any tab not named above, gets the native_group_all label.
                return context.getString(R.string.native_group_all);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ColorPalette palette = ThemePalettes.current;
        float density = getResources().getDisplayMetrics().density;
        float row = rowHeight();
        // 16 sp plus textSizeOffset, so an offset of 2 gives 18 sp text.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16.0f + textSizeOffset,
                getResources().getDisplayMetrics()));
        for (int i = 0; i < tabs.size(); i++) {
            PanelTab item = (PanelTab) tabs.get(i);
            boolean current = item == tab;
            float top = i * row;
            if (current) {
                // The highlight uses selectedBackground while the rail has focus and
                // focusBackground otherwise. It is inset 6 dp at the sides and 4 dp above and
                // below.
                backgroundPaint.setColor(railFocused ? palette.selectedBackground : palette.focusBackground);
                canvas.drawRoundRect(new RectF(6 * density, top + 4 * density, getWidth() - 6 * density,
                        top + row - 4 * density), 8 * density, 8 * density, backgroundPaint);
            }
            textPaint.setColor(current && railFocused ? palette.selectedText : palette.textPrimary);
            textPaint.setFakeBoldText(current);
            String label = labelOf(item);
            // Collapsed rows show only the first character; the empty check keeps substring from
            // throwing.
            if (!expanded && !label.isEmpty()) {
                label = label.substring(0, 1);
            }
            // Centres the text on the row. Ascent is negative, so with ascent -30 and descent 8
            // the baseline sits 11 px below the row's middle.
            float baseline = top + row / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(label, 18 * density, baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // Truncates to a row index, for example y = 130 with 112 px rows gives row 1.
            int index = (int) (event.getY() / rowHeight());
            if (index >= 0 && index < tabs.size()) {
                performClick();
                ActionCallback callback = onItemSelected;
                if (callback != null) {
                    callback.invoke(tabs.get(index));
                }
            }
            return true;
        }
        // Claiming ACTION_DOWN keeps the gesture coming to this view, so its ACTION_UP arrives.
        return event.getActionMasked() == MotionEvent.ACTION_DOWN || super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
