/*
 * Formats search result rows: bold spans over matched text, a rounded background, and padding that
 * depends on input mode. The int overload of applyPadding only turns the adapter's flag into a
 * boolean and calls the boolean one.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;

import java.util.List;

/**
 * Search result rows: highlighted matches, the selection background and the row padding.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** The text with each span ({start, end}) in bold; spans past the text's end are cut. */
    public static CharSequence highlight(CharSequence text, List spans) {
        // An empty list hands back the original text object itself, not a SpannableString.
        if (spans.isEmpty()) {
            return text;
        }
        SpannableString result = new SpannableString(text);
        for (Object item : spans) {
            int[] span = (int[]) item;
            // Clamps the end to the text length; for "News" (length 4), span {2, 10} bolds "ws",
            // and span {5, 9} clamps to end 4 and is skipped because 5 is not below 4.
            int end = Math.min(span[1], text.length());
            if (span[0] < end) {
                result.setSpan(new StyleSpan(Typeface.BOLD), span[0], end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return result;
    }

    public static Drawable createBackground(int color, int radiusDp) {
        return UiUtils.roundedRect(color, radiusDp);
    }

    /** Rows get more room when driven by a remote's D-pad than by touch. */
    public static void applyPadding(View view, boolean dpadMode) {
        // Touch rows get 12 dp by 6 dp; D-pad rows get 16 dp by 10 dp, applied the same on both
        // sides.
        int horizontal = UiUtils.dp(dpadMode ? 16 : 12);
        int vertical = UiUtils.dp(dpadMode ? 10 : 6);
        view.setPadding(horizontal, vertical, horizontal, vertical);
    }

    /** The adapter's int mode: any value but 0 is D-pad mode. */
    public static void applyPadding(View view, int dpadMode) {
        applyPadding(view, dpadMode != 0);
    }
}
