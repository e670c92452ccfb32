/*
 * Wraps another AppUtils font callback for one TextPaint. A loaded typeface is first applied to
 * the paint through typefaceApplier with the stored context, then passed on to the wrapped
 * callback. A retrieval failure is forwarded with its reason unchanged.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class TypefaceAwareTextPaint extends AppUtils {
    public final Context context;
    public final TextPaint paint;
    public final AppUtils typefaceCallback;
    public final TextAppearance typefaceApplier;

    public TypefaceAwareTextPaint(TextAppearance typefaceStyle, Context context, TextPaint textPaint, AppUtils callback) {
        super(0);
        this.typefaceApplier = typefaceStyle;
        this.context = context;
        this.paint = textPaint;
        this.typefaceCallback = callback;
    }

    @Override // unnamed.AppUtils
    public final void onFontRetrievalFailed(int reason) {
        this.typefaceCallback.onFontRetrievalFailed(reason);
    }

    @Override // unnamed.AppUtils
    public final void onFontLoaded(Typeface typeface, boolean z) {
        // Applying the typeface first means the wrapped callback already sees the updated paint.
        this.typefaceApplier.applyTypeface(this.context, this.paint, typeface);
        this.typefaceCallback.onFontLoaded(typeface, z);
    }
}
