/*
 * Reads a text appearance style once in the constructor and applies its size, color, shadow,
 * letter spacing and typeface to a TextPaint. The typeface comes from the font resource in fontId
 * when it loads. Otherwise it comes from fontFamilyName or a generic family picked by fontFamily,
 * combined with textStyle. loadFont and the failure paths of applyFontAsync set loaded, so
 * loadFont does not retry. applyFontAsync applies a fallback at once and passes the final typeface
 * to a callback.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

public final class TextAppearance {
    public final ColorStateList shadowColor;
    public ColorStateList textColor;
    /**
     * Null until loadFont or resolveTypeface sets it; resolveTypeface never replaces a non-null
     * value.
     */
    public Typeface typeface;
    public final String fontFamilyName;
    public final float shadowDy;
    public final float letterSpacing;
    public final float shadowDx;
    public final int textStyle;
    public final int fontId;
    public final float textSize;
    /**
     * Once true, loadFont returns typeface without making another attempt.
     */
    public boolean loaded = false;
    public final int fontFamily;
    public final float shadowRadius;
    public final boolean hasLetterSpacing;

    public TextAppearance(Context context, int styleRes) {
        // The indices below are positions in StyleableAttrs.TEXT_APPEARANCE.
        TypedArray attributes = context.obtainStyledAttributes(styleRes, StyleableAttrs.TEXT_APPEARANCE);
        this.textSize = attributes.getDimension(0, 0.0f);
        this.textColor = AppUtils.readColorStateList(context, attributes, 3);
        AppUtils.readColorStateList(context, attributes, 4);
        AppUtils.readColorStateList(context, attributes, 5);
        this.textStyle = attributes.getInt(2, 0);
        // Defaults to 1, which resolveTypeface maps to sans-serif.
        this.fontFamily = attributes.getInt(1, 1);
        // Both the resource id and the name are read from index 12 when it is set, else from index
        // 10.
        int fontIndex = 12;
        if (!attributes.hasValue(12)) {
            fontIndex = 10;
        }
        this.fontId = attributes.getResourceId(fontIndex, 0);
        this.fontFamilyName = attributes.getString(fontIndex);
        attributes.getBoolean(14, false);
        this.shadowColor = AppUtils.readColorStateList(context, attributes, 6);
        this.shadowDx = attributes.getFloat(7, 0.0f);
        this.shadowDy = attributes.getFloat(8, 0.0f);
        this.shadowRadius = attributes.getFloat(9, 0.0f);
        // Recycled before the second attribute array is obtained.
        attributes.recycle();
        TypedArray spacingAttributes = context.obtainStyledAttributes(styleRes, StyleableAttrs.MATERIAL_TEXT_APPEARANCE);
        // Kept separately so that an unset spacing leaves the paint alone instead of forcing 0.
        this.hasLetterSpacing = spacingAttributes.hasValue(0);
        this.letterSpacing = spacingAttributes.getFloat(0, 0.0f);
        spacingAttributes.recycle();
    }

    /**
     * Fills typeface only when it is null: first by family name with textStyle, then by
     * fontFamily. 2 means serif, 3 monospace and 1 sans-serif; any other value gives the default
     * typeface.
     */
    public final void resolveTypeface() {
        Typeface typeface = this.typeface;
        int n = this.textStyle;
        if (typeface == null) {
            String string = this.fontFamilyName;
            if (string != null) {
                this.typeface = Typeface.create((String)string, (int)n);
            }
        }
        if (this.typeface == null) {
            int n2 = this.fontFamily;
            if (n2 != 1) {
                typeface = n2 != 2 ? (n2 != 3 ? Typeface.DEFAULT : Typeface.MONOSPACE) : Typeface.SERIF;
            } else {
                typeface = Typeface.SANS_SERIF;
            }
            this.typeface = typeface = Typeface.create((Typeface)typeface, (int)n);
        }
    }

    public final Typeface loadFont(Context context) {
        if (this.loaded) {
            return this.typeface;
        }
        try {
            if (!context.isRestricted()) {
                Typeface typeface = FontResources.getFont(context, this.fontId);
                // A null result clears typeface, so resolveTypeface supplies a fallback below.
                this.typeface = typeface;
                if (typeface != null) {
                    this.typeface = Typeface.create((Typeface)typeface, (int)this.textStyle);
                }
            }
        }
        catch (UnsupportedOperationException | Resources.NotFoundException unsupportedOperationException) {
        }
        catch (Exception exception) {
            Log.d((String)"TextAppearance", (String)("Error loading font " + this.fontFamilyName), (Throwable)exception);
        }
        // Runs after both success and failure, so a failed load still ends with a fallback, and
        // setting loaded stops further attempts.
        this.resolveTypeface();
        this.loaded = true;
        return this.typeface;
    }

    /**
     * True only when fontId is non-zero, the context is not restricted, and FontResources.loadFont
     * with these flags and no callback returns a typeface.
     */
    public final boolean isFontCached(Context context) {
        Typeface typeface = null;
        int n = this.fontId;
        if (n != 0) {
            ThreadLocal cache = FontResources.TYPED_VALUE_CACHE;
            if (!context.isRestricted()) {
                typeface = FontResources.loadFont(context, n, new TypedValue(), 0, null, false, true);
            }
        }
        return typeface != null;
    }

    public final void applyToPaint(Context context, TextPaint textPaint, FontChangeCallback callback) {
        this.applyFontAsync(context, textPaint, callback);
        ColorStateList colorStateList = this.textColor;
        // Without a color list the fixed color -16777216 is used; otherwise it is the color for
        // the paint's drawable state, falling back to the list default.
        textPaint.setColor(colorStateList != null ? colorStateList.getColorForState(textPaint.drawableState, colorStateList.getDefaultColor()) : -16777216);
        ColorStateList shadowColorList = this.shadowColor;
        // With no shadow color list, 0 is passed as the shadow color.
        int n = shadowColorList != null ? shadowColorList.getColorForState(textPaint.drawableState, shadowColorList.getDefaultColor()) : 0;
        textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, n);
    }

    /**
     * If isFontCached succeeds, the loaded font is applied directly. Otherwise a fallback is
     * applied now, and the font resource is requested with a FontFetchCallback wrapping a
     * TypefaceAwareTextPaint, which receives the typeface or a failure code.
     */
    public final void applyFontAsync(Context context, TextPaint textPaint, AppUtils appUtils) {
        if (this.isFontCached(context)) {
            Typeface typeface = this.loadFont(context);
            this.applyTypeface(context, textPaint, typeface);
            return;
        }
        this.resolveTypeface();
        this.applyTypeface(context, textPaint, this.typeface);
        TypefaceAwareTextPaint fontCallback = new TypefaceAwareTextPaint(this, context, textPaint, appUtils);
        if (this.isFontCached(context)) {
            this.loadFont(context);
        } else {
            this.resolveTypeface();
        }
        int fontId = this.fontId;
        // fontId 0 means there is no resource to fetch, so the fallback is final and reported at
        // once.
        if (fontId == 0) {
            this.loaded = true;
        }
        if (this.loaded) {
            fontCallback.onFontLoaded(this.typeface, true);
            return;
        }
        try {
            AppUtils loadCallback = new FontFetchCallback(this, fontCallback);
            ThreadLocal cache = FontResources.TYPED_VALUE_CACHE;
            if (context.isRestricted()) {
                // A restricted context reports failure code -4 through the callback without
                // loading anything.
                loadCallback.callbackFailAsync(-4);
                return;
            }
            FontResources.loadFont(context, fontId, new TypedValue(), 0, loadCallback, false, false);
        }
        catch (Resources.NotFoundException notFoundException) {
            this.loaded = true;
            fontCallback.onFontRetrievalFailed(1);
        }
        catch (Exception exception) {
            Log.d((String)"TextAppearance", (String)("Error loading font " + this.fontFamilyName), (Throwable)exception);
            this.loaded = true;
            fontCallback.onFontRetrievalFailed(-3);
        }
    }

    public final void applyTypeface(Context context, TextPaint textPaint, Typeface typeface) {
        Typeface adjusted = PlatformUtil.adjustTypeface(context, typeface);
        if (adjusted != null) {
            typeface = adjusted;
        }
        textPaint.setTypeface(typeface);
        // Style bits requested but not provided by the typeface are faked on the paint.
        int n = ~typeface.getStyle() & this.textStyle;
        textPaint.setFakeBoldText((n & 1) != 0);
        // Example: textStyle 3 with a bold-only typeface (style 1) gives ~1 & 3 = 2. Only the
        // -0.25 skew is applied, and fake bold stays off.
        textPaint.setTextSkewX((n & 2) != 0 ? -0.25f : 0.0f);
        textPaint.setTextSize(this.textSize);
        // When the attribute was absent, the paint keeps its current letter spacing.
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }
}
