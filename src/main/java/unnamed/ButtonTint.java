/*
 * Static helpers that read and set the tint list and tint blend mode of a compound button's
 * drawable, each passing straight through to the button's own getter or setter.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.CompoundButton;

public abstract class ButtonTint {
    public static ColorStateList getButtonTintList(CompoundButton buttonView) {
        return buttonView.getButtonTintList();
    }

    public static PorterDuff.Mode getButtonTintMode(CompoundButton buttonView) {
        return buttonView.getButtonTintMode();
    }

    public static void setButtonTintList(CompoundButton buttonView, ColorStateList tint) {
        buttonView.setButtonTintList(tint);
    }

    public static void setButtonTintMode(CompoundButton buttonView, PorterDuff.Mode tintMode) {
        buttonView.setButtonTintMode(tintMode);
    }
}
