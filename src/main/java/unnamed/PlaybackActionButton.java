/*
 * Builds a focusable, clickable horizontal row. The row holds either an image icon or a glyph
 * text, followed by a single-line label, all coloured from the current theme palette. bind sets
 * the content and state each time the row is reused. The focus listener and bind both repaint
 * through paint, which highlights the button when it is selected or focused.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import xyz.nb9.xptv.MainActivity;

/** A button of the playback overlay's action row: an icon (a drawable or a glyph) and a label. */
public final class PlaybackActionButton extends LinearLayout {
    public final ImageView iconView;
    public final TextView glyphView;
    public final TextView labelView;
    /**
     * One drawable per button, recoloured in place by paint rather than replaced.
     */
    public final GradientDrawable background = new GradientDrawable();

    public PlaybackActionButton(MainActivity activity, Integer iconRes, String glyph) {
        super(activity);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Sizes are given in dp and multiplied by density. At a density of 2.0 the padding is 20
        // px, the corner radius 30 px and the icon 36 px.
        float density = getResources().getDisplayMetrics().density;
        int pad = Math.round(10 * density);
        setPadding(pad, 0, pad, 0);
        background.setCornerRadius(15 * density);
        setBackground(background);
        setFocusable(true);
        setClickable(true);
        // Both views are always created so paint can tint them, even though only one is added to
        // the layout.
        iconView = new ImageView(activity);
        glyphView = new TextView(activity);
        glyphView.setTextSize(16.0f);
        // A drawable resource wins over the glyph; the glyph is shown only when iconRes is null.
        if (iconRes != null) {
            iconView.setImageResource(iconRes);
            int size = Math.round(18 * density);
            addView(iconView, new LayoutParams(size, size));
        } else {
            glyphView.setText(glyph);
            // -2 is WRAP_CONTENT, so the glyph and the label take their natural size.
            addView(glyphView, new LayoutParams(-2, -2));
        }
        labelView = new TextView(activity);
        labelView.setTextSize(13.0f);
        labelView.setSingleLine(true);
        LayoutParams labelParams = new LayoutParams(-2, -2);
        labelParams.leftMargin = Math.round(6 * density);
        addView(labelView, labelParams);
        // A selected button keeps its highlight after losing focus, because isSelected still
        // holds.
        setOnFocusChangeListener((v, hasFocus) -> paint(isSelected() || hasFocus));
    }

    /** Sets the label, whether the button can be used, whether it is the overlay's current action, and its click. */
    public void bind(String label, boolean enabled, boolean selected, View.OnClickListener onClick) {
        labelView.setText(label);
        setEnabled(enabled);
        // Disabled buttons are dimmed to 45 percent opacity and get no click listener, so a tap
        // does nothing.
        setAlpha(enabled ? 1.0f : 0.45f);
        setSelected(selected);
        setOnClickListener(enabled ? onClick : null);
        paint(selected || hasFocus());
    }

    private void paint(boolean highlighted) {
        ColorPalette palette = ThemePalettes.current;
        // The colour 0 is fully transparent, so an unhighlighted button shows no background fill.
        background.setColor(highlighted ? palette.selectedBackground : 0);
        int text = highlighted ? palette.selectedText : palette.textPrimary;
        labelView.setTextColor(text);
        glyphView.setTextColor(text);
        // The icon is tinted with the text colour, so the icon, glyph and label change together.
        iconView.setColorFilter(text);
    }
}
