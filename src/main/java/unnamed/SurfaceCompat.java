/*
 * Wraps two platform calls: one seeds an editor's surrounding text, and one sets a surface frame
 * rate without letting a state error escape.
 */
package unnamed;

import android.view.Surface;
import android.view.inputmethod.EditorInfo;

public abstract class SurfaceCompat
{
    public static void setInitialSurroundingSubText(final EditorInfo editorInfo, final CharSequence text) {
        // The initial offset into the text is 0.
        editorInfo.setInitialSurroundingSubText(text, 0);
    }
    
    public static void setFrameRate(final Surface surface, final float n) {
        int n2;
        // Passes compatibility value 0 for a zero rate and 1 for any other rate.
        if (n == 0.0f) {
            n2 = 0;
        }
        else {
            n2 = 1;
        }
        try {
            surface.setFrameRate(n, n2);
        }
        catch (final IllegalStateException ex) {
            // An IllegalStateException from the surface is logged and swallowed, so callers carry
            // on.
            Bits.warn("VideoFrameReleaseHelper", "Failed to call Surface.setFrameRate", (Throwable)ex);
        }
    }
}
