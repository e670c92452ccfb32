// Stand-in for Material's TextAppearanceFontCallback: hears when a text appearance's font is loaded
// (onFontLoaded, with whether it came at once) or failed (onFontRetrievalFailed).
package unnamed;

import android.graphics.Typeface;

public abstract class FontChangeCallback extends AppUtils {
    protected FontChangeCallback() {
        super(0);
    }

    @Override
    public abstract void onFontLoaded(Typeface typeface, boolean synchronous);

    @Override
    public abstract void onFontRetrievalFailed(int reason);
}
