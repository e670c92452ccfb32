// Stand-in for Material's TextAppearance as a typeface applier: puts a loaded typeface on a paint
// in the appearance's style, faking bold and italic where the typeface lacks them.
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class TypefaceStyle {
    /** Typeface.NORMAL, BOLD, ITALIC or BOLD_ITALIC. */
    public final int textStyle;

    public TypefaceStyle(int textStyle) {
        this.textStyle = textStyle;
    }

    public void applyTypeface(Context context, TextPaint paint, Typeface typeface) {
        Typeface styled = Typeface.create(typeface, textStyle);
        paint.setTypeface(styled);
        int missing = textStyle & ~styled.getStyle();
        paint.setFakeBoldText((missing & Typeface.BOLD) != 0);
        paint.setTextSkewX((missing & Typeface.ITALIC) != 0 ? -0.25f : 0f);
    }
}
