/*
 * Holds a shared identity marker and a recursive text-size helper. applyFontSizeOffset walks the
 * view tree depth first and grows or shrinks each TextView's current size by the offset in sp. It
 * adds to the size already there, so running it twice on one tree applies the offset twice.
 */
package unnamed;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Two helpers kept together in one class: UNINITIALIZED, the marker kotlinx.coroutines' combine
 * puts in the slots of flows that have not emitted yet, and applyFontSizeOffset, which applies the
 * app font size to a screen built in code.
 */
public final class CombineMarkerAndFontSize {
    /**
     * A plain Object equals nothing but itself, so it works as a sentinel compared only by
     * identity.
     */
    public static final Object UNINITIALIZED = new Object();

    private CombineMarkerAndFontSize() {
    }

    /** Adds offset sp to the text size of every TextView under root, e.g. 20 sp becomes 22 sp for LARGE. */
    public static void applyFontSizeOffset(View root, float offset) {
        if (offset == 0.0f) {
            return;
        }
        if (root instanceof TextView) {
            TextView text = (TextView) root;
            // Example: at 2 px per sp, a 40 px (20 sp) text with offset 2 gains 4 px and becomes
            // 44 px. The 1 px floor stops a large negative offset from reaching zero.
            float extraPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, offset, text.getResources().getDisplayMetrics());
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.max(1.0f, text.getTextSize() + extraPx));
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyFontSizeOffset(group.getChildAt(i), offset);
            }
        }
    }
}
