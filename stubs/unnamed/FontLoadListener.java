// Stand-in for the font callback of Material's TextDrawableHelper: a font that arrives later (or
// fails) marks the measured text width stale and tells the text's host.
package unnamed;

import android.graphics.Typeface;

public final class FontLoadListener extends FontCallback {
    public final TextPaintHolder holder;

    public FontLoadListener(TextPaintHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onFontLoaded(Typeface typeface, boolean synchronous) {
        // A font found at once is already on the paint when the text is measured.
        if (synchronous) {
            return;
        }
        holder.visible = true;
        TextHost host = holder.targetRef.get();
        if (host != null) {
            host.onTextSizeChange();
        }
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        holder.visible = true;
        TextHost host = holder.targetRef.get();
        if (host != null) {
            host.onTextSizeChange();
        }
    }
}
