/*
 * Check box that can tint its button from theme colors. It builds the four-state tint list once
 * and reapplies it on attach when no tint is set.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import xyz.nb9.xptv.R;

public final class ThemedCheckBox extends AppCompatCheckBase {
    /**
     * Four state sets covering each on/off combination of two states; entry i pairs with colors[i]
     * in the tint list.
     */
    public static final int[][] checkStates = {new int[]{16842910, 16842912}, new int[]{16842910, -16842912}, new int[]{-16842910, 16842912}, new int[]{-16842910, -16842912}};
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reapplies the theme tint only if the flag is on and the button currently has no tint
        // list.
        if (this.useMaterialThemeColors && ButtonTint.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public ThemedCheckBox(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built once and cached, so theme colors are resolved only on first use.
        if (this.tintList == null) {
            int[] colors = new int[checkStates.length];
            int activatedColor = Assertions3.resolveAttrColor(this, R.attr.colorControlActivated);
            int onSurfaceColor = Assertions3.resolveAttrColor(this, R.attr.colorOnSurface);
            int surfaceColor = Assertions3.resolveAttrColor(this, R.attr.colorSurface);
            // The first state uses the activated color at factor 1.0; the other three use the
            // on-surface color at 0.54, 0.38 and 0.38, each blended with the surface color.
            colors[0] = Assertions3.blend(1.0f, surfaceColor, activatedColor);
            colors[1] = Assertions3.blend(0.54f, surfaceColor, onSurfaceColor);
            colors[2] = Assertions3.blend(0.38f, surfaceColor, onSurfaceColor);
            colors[3] = Assertions3.blend(0.38f, surfaceColor, onSurfaceColor);
            this.tintList = new ColorStateList(checkStates, colors);
        }
        return this.tintList;
    }

    public void setUseMaterialThemeColors(boolean enabled) {
        this.useMaterialThemeColors = enabled;
        if (enabled) {
            ButtonTint.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            ButtonTint.setButtonTintList(this, null);
        }
    }
}
