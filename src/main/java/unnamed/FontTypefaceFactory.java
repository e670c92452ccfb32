/*
 * Builds Typefaces with the android.graphics.fonts API from three kinds of input: font-family
 * resource entries, font files opened through a ContentResolver, or one font resource. The first
 * two paths collect each font that loads into one FontFamily, skipping any that throw IOException.
 * They then set the typeface style to the family member nearest the requested style. Each path
 * returns null when no font loads or when any other exception occurs.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public final class FontTypefaceFactory extends AppUtils {
    /**
     * Bit 1 of targetStyle asks for weight 700 rather than 400, and bit 2 asks for italic slant.
     * Starts from font 0, so the family must hold at least one font. A later font wins only on a
     * strictly smaller distance, so ties keep the earlier font. For style 3 (700 italic), the
     * candidates 400 upright, 700 upright and 400 italic score 5, 2 and 3, so 700 upright is
     * picked.
     */
    public static Font pickBestFont(FontFamily fontFamily, int targetStyle) {
        boolean bold = (targetStyle & 1) != 0;
        Font foundFont = fontFamily.getFont(0);
        FontStyle targetFontStyle = new FontStyle(!bold ? 400 : 700, (targetStyle & 2) != 0 ? 1 : 0);
        int bestDistance = styleDistance(targetFontStyle, foundFont.getStyle());
        int size = fontFamily.getSize();
        for (int index = 1; index < size; index++) {
            Font font = fontFamily.getFont(index);
            int distance = styleDistance(targetFontStyle, font.getStyle());
            if (distance < bestDistance) {
                foundFont = font;
                bestDistance = distance;
            }
        }
        return foundFont;
    }

    // Weight difference in hundreds, plus 2 when the slants differ.
    public static int styleDistance(FontStyle fontStyle, FontStyle fontStyle2) {
        return (Math.abs(fontStyle.getWeight() - fontStyle2.getWeight()) / 100) + (fontStyle.getSlant() == fontStyle2.getSlant() ? 0 : 2);
    }

    @Override // unnamed.AppUtils
    public final Typeface createFromFontInfo(Context context, FontFamilyEntries fontFamilyEntries, Resources resources, int i) {
        Typeface typeface;
        try {
            FontFamily.Builder builder = null;
            // The first font that loads creates the builder and later ones are added to it. A null
            // builder after the loop therefore means no font loaded.
            for (FontFileEntry fontFileEntry : fontFamilyEntries.entries) {
                try {
                    Font font = new Font.Builder(resources, fontFileEntry.resourceId).setWeight(fontFileEntry.weight).setSlant(fontFileEntry.italic ? 1 : 0).setTtcIndex(fontFileEntry.ttcIndex).setFontVariationSettings(fontFileEntry.variationSettings).build();
                    if (builder == null) {
                        builder = new FontFamily.Builder(font);
                    } else {
                        builder.addFont(font);
                    }
                } catch (IOException e) {
                }
            }
            typeface = null;
            if (builder != null) {
                FontFamily family = builder.build();
                // A built family always contains at least the first font, so pickBestFont's
                // getFont(0) has something to return.
                typeface = new Typeface.CustomFallbackBuilder(family).setStyle(pickBestFont(family, i).getStyle()).build();
            }
        } catch (Exception e) {
            typeface = null;
        }
        return typeface;
    }

    @Override // unnamed.AppUtils
    public final Typeface createFromFontFiles(Context context, ProviderFontEntry[] fontEntries, int i) {
        Typeface typeface;
        ContentResolver contentResolver = context.getContentResolver();
        try {
            FontFamily.Builder builder = null;
            typeface = null;
            for (ProviderFontEntry providerFontEntry : fontEntries) {
                // The descriptor is opened read-only and closed by try-with-resources once this
                // entry is done. A null descriptor or an IOException only drops that entry.
                try (ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(providerFontEntry.uri, "r", null)) {
                    if (descriptor != null) {
                        Font font = new Font.Builder(descriptor).setWeight(providerFontEntry.weight).setSlant(providerFontEntry.italic ? 1 : 0).setTtcIndex(providerFontEntry.ttcIndex).build();
                        if (builder == null) {
                            builder = new FontFamily.Builder(font);
                        } else {
                            builder.addFont(font);
                        }
                    }
                } catch (IOException e) {
                }
            }
            if (builder != null) {
                FontFamily family = builder.build();
                typeface = new Typeface.CustomFallbackBuilder(family).setStyle(pickBestFont(family, i).getStyle()).build();
            }
        } catch (Exception e) {
            typeface = null;
        }
        return typeface;
    }

    @Override // unnamed.AppUtils
    public final Typeface createTypefaceFromFile(Context context, Resources resources, int i, String str, int i4) {
        try {
            Font font = new Font.Builder(resources, i).build();
            FontFamily family = new FontFamily.Builder(font).build();
            return new Typeface.CustomFallbackBuilder(family).setStyle(font.getStyle()).build();
        } catch (Exception e) {
            return null;
        }
    }
}
