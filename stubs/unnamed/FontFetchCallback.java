// Stand-in for the ResourcesCompat.FontCallback that Material's TextAppearance.getFontAsync makes:
// a fetched font is put in the appearance's style and marks it loaded before the text paint hears of it.
package unnamed;

import android.graphics.Typeface;

public final class FontFetchCallback extends AppUtils {
    public final TextAppearance appearance;
    public final AppUtils callback;

    public FontFetchCallback(TextAppearance appearance, AppUtils callback) {
        super(0);
        this.appearance = appearance;
        this.callback = callback;
    }

    @Override
    public void onFontRetrieved(Typeface typeface) {
        appearance.typeface = Typeface.create(typeface, appearance.textStyle);
        appearance.loaded = true;
        callback.onFontLoaded(appearance.typeface, false);
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        appearance.loaded = true;
        callback.onFontRetrievalFailed(reason);
    }
}
