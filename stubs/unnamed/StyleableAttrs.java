// Stand-in for Material's R.styleable.TextAppearance and MaterialTextAppearance arrays, at the
// indexes TextAppearance reads. This build's resources do not define Material's own attributes
// (app:fontFamily, fontVariationSettings, textLocale, lineHeight), so their places hold 0, which no
// style sets; the platform attributes are the real ones.
package unnamed;

public final class StyleableAttrs {
    public static final int[] TEXT_APPEARANCE = {
            android.R.attr.textSize,
            android.R.attr.typeface,
            android.R.attr.textStyle,
            android.R.attr.textColor,
            android.R.attr.textColorHint,
            android.R.attr.textColorLink,
            android.R.attr.shadowColor,
            android.R.attr.shadowDx,
            android.R.attr.shadowDy,
            android.R.attr.shadowRadius,
            android.R.attr.fontFamily,
            android.R.attr.textFontWeight,
            0,
            0,
            android.R.attr.textAllCaps,
            0,
    };

    public static final int[] MATERIAL_TEXT_APPEARANCE = {
            android.R.attr.letterSpacing,
            android.R.attr.lineHeight,
            0,
    };

    private StyleableAttrs() {
    }
}
