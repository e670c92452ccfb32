/*
 * A centred horizontal LinearLayout holding an icon, then a single-line label. Its colours come
 * from ThemePalettes.current and are recomputed on construction, on setLabel and on every focus
 * change, so a theme switch shows only after one of these.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A focusable icon-and-label button of the menu's preview card; active buttons are drawn highlighted. */
public final class PanelButton extends LinearLayout {
    public final ImageView iconView;
    public final TextView labelView;
    public boolean active;

    public PanelButton(Context context, int iconResId) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setFocusable(true);
        setClickable(true);
        iconView = new ImageView(context);
        iconView.setImageResource(iconResId);
        // The icon is an 18dp square with a 6dp gap before the label.
        int size = UiHelpers.dp(18);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(size, size);
        iconParams.rightMargin = UiHelpers.dp(6);
        addView(iconView, iconParams);
        labelView = new TextView(context);
        labelView.setSingleLine(true);
        // -2 is LayoutParams.WRAP_CONTENT for both the width and the height.
        addView(labelView, new LinearLayout.LayoutParams(-2, -2));
        // Runs only after both child views exist, because applyColors tints iconView and
        // labelView.
        applyColors();
    }

    public void setLabel(String label, boolean active) {
        labelView.setText(label);
        // active is stored before applyColors, so the new state is drawn at once.
        this.active = active;
        applyColors();
    }

    private void applyColors() {
        ColorPalette palette = ThemePalettes.current;
        // Either condition highlights the button: an active button that loses focus stays
        // highlighted.
        boolean highlighted = active || isFocused();
        // A new rounded background drawable is built on every call.
        setBackground(UiHelpers.roundedBackground(highlighted ? palette.selectedBackground : palette.chipColor, 8));
        int textColor = highlighted ? palette.selectedText : palette.text;
        labelView.setTextColor(textColor);
        iconView.setColorFilter(highlighted ? palette.selectedText : palette.iconTint);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, android.graphics.Rect previouslyFocusedRect) {
        // Repaints after each gain or loss of focus so the highlight follows focus.
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        applyColors();
    }
}
