/*
 * Wraps a SubtitleCue built from styled text and layout values, keeping a vertical type number
 * alongside it.
 */
package unnamed;

import android.text.Layout;
import android.text.SpannableStringBuilder;

public final class CueHolder {
    public static final SharedPool SHARED_POOL = new SharedPool(3);
    public final SubtitleCue cue;
    public final int verticalType;

    public CueHolder(SpannableStringBuilder spannableStringBuilder, Layout.Alignment alignment, float f4, int i, float f5, int i4, boolean z, int i5, int i6) {
        // -3.4028235E38f is -Float.MAX_VALUE. When z is false, -16777216 is passed in place of i5.
        this.cue = new SubtitleCue(spannableStringBuilder, alignment, null, null, f4, 0, i, f5, i4, Integer.MIN_VALUE, -3.4028235E38f, -3.4028235E38f, -3.4028235E38f, z, z ? i5 : -16777216, Integer.MIN_VALUE, 0.0f, 0);
        this.verticalType = i6;
    }
}
