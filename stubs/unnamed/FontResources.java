// Stand-in for androidx.core's ResourcesCompat font loading (getFont, loadFont) with the
// FontResourcesParserCompat reading of font-family XML that it uses.
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class FontResources {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    public static final ThreadLocal TYPED_VALUE_CACHE = new ThreadLocal();

    private FontResources() {
    }

    /** The font resource's typeface, loaded on this thread; null for a restricted context. */
    public static Typeface getFont(Context context, int id) {
        if (context.isRestricted()) {
            return null;
        }
        return loadFont(context, id, new TypedValue(), 0, null, false, false);
    }

    /**
     * Loads a font file or font-family resource in the given style. A cached typeface comes back at
     * once; with cachedOnly nothing else is tried. The callback hears the outcome on the main thread
     * (failure reason -3 for a font that cannot be loaded). Without a callback, a font that cannot be
     * loaded throws Resources.NotFoundException.
     */
    public static Typeface loadFont(Context context, int id, TypedValue value, int style, AppUtils callback,
            boolean fromLayoutInflater, boolean cachedOnly) {
        Resources resources = context.getResources();
        resources.getValue(id, value, true);
        Typeface typeface = loadFont(context, resources, value, id, style, callback, fromLayoutInflater, cachedOnly);
        if (typeface == null && callback == null && !cachedOnly) {
            throw new Resources.NotFoundException("Font resource ID #0x" + Integer.toHexString(id) + " could not be retrieved.");
        }
        return typeface;
    }

    private static Typeface loadFont(Context context, Resources resources, TypedValue value, int id, int style,
            AppUtils callback, boolean fromLayoutInflater, boolean cachedOnly) {
        if (value.string == null) {
            throw new Resources.NotFoundException("Resource \"" + resources.getResourceName(id) + "\" ("
                    + Integer.toHexString(id) + ") is not a Font: " + value);
        }
        String file = value.string.toString();
        if (!file.startsWith("res/")) {
            if (callback != null) {
                callback.callbackFailAsync(-3);
            }
            return null;
        }
        String cacheKey = TypefaceLoader.createCacheKey(resources, id, file, value.assetCookie, style);
        Typeface typeface = (Typeface) TypefaceLoader.typefaceCache.get(cacheKey);
        if (typeface != null) {
            if (callback != null) {
                new Handler(Looper.getMainLooper()).post(new TaskRunnable(callback, 9, typeface));
            }
            return typeface;
        }
        if (cachedOnly) {
            return null;
        }
        try {
            if (file.toLowerCase().endsWith(".xml")) {
                FontEntry entry = parseFamily(resources.getXml(id), resources);
                if (entry == null) {
                    Log.e("ResourcesCompat", "Failed to find font-family tag");
                    if (callback != null) {
                        callback.callbackFailAsync(-3);
                    }
                    return null;
                }
                return TypefaceLoader.createTypeface(context, entry, resources, id, file, value.assetCookie, style,
                        callback, fromLayoutInflater);
            }
            typeface = TypefaceLoader.impl.createTypefaceFromFile(context, resources, id, file, style);
            if (typeface != null) {
                TypefaceLoader.typefaceCache.put(cacheKey, typeface);
            }
            if (callback != null) {
                if (typeface != null) {
                    new Handler(Looper.getMainLooper()).post(new TaskRunnable(callback, 9, typeface));
                } else {
                    callback.callbackFailAsync(-3);
                }
            }
            return typeface;
        } catch (XmlPullParserException e) {
            Log.e("ResourcesCompat", "Failed to parse xml resource " + file, e);
        } catch (IOException e) {
            Log.e("ResourcesCompat", "Failed to read xml resource " + file, e);
        }
        if (callback != null) {
            callback.callbackFailAsync(-3);
        }
        return null;
    }

    /**
     * A font-family element: with a provider authority it is a provider request (a
     * ProviderFontEntry), otherwise the list of its font files. Null when there is no font-family
     * element.
     */
    private static FontEntry parseFamily(XmlResourceParser parser, Resources resources) throws XmlPullParserException, IOException {
        int type;
        while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
            // Skips to the root element.
        }
        // With no start tag at all, the library's parser throws XmlPullParserException, which
        // loadFont logs as a parse failure. This stub returns null instead, so the font-family
        // message is logged. Either way the result is null and any callback hears -3.
        if (type != XmlPullParser.START_TAG || !"font-family".equals(parser.getName())) {
            return null;
        }
        String authority = attribute(parser, "fontProviderAuthority");
        // The library makes a provider request only when authority, package and query are all
        // given. This stub makes one for an authority alone.
        if (authority != null) {
            String providerPackage = attribute(parser, "fontProviderPackage");
            String query = attribute(parser, "fontProviderQuery");
            int certificatesId = resourceAttribute(parser, "fontProviderCerts");
            int fetchStrategy = intAttribute(parser, "fontProviderFetchStrategy", 1);
            int timeout = intAttribute(parser, "fontProviderFetchTimeout", 500);
            String systemFamily = attribute(parser, "fontProviderSystemFontFamily");
            skip(parser);
            // The library reads an empty certificate list when fontProviderCerts is absent, where
            // this stub passes null.
            List certificates = certificatesId != 0 ? AppUtils3.readCertificates(resources, certificatesId) : null;
            return new ProviderFontEntry(new FontRequest(authority, providerPackage, query, certificates), fetchStrategy,
                    timeout, systemFamily);
        }
        List<FontFileEntry> fonts = new ArrayList<>();
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            if ("font".equals(parser.getName())) {
                int weight = intAttribute(parser, "fontWeight", 400);
                boolean italic = intAttribute(parser, "fontStyle", 0) == 1;
                int ttcIndex = intAttribute(parser, "ttcIndex", 0);
                String variationSettings = attribute(parser, "fontVariationSettings");
                int resourceId = resourceAttribute(parser, "font");
                String fileName = resourceId != 0 ? resources.getString(resourceId) : attribute(parser, "font");
                skip(parser);
                fonts.add(new FontFileEntry(fileName, weight, italic, variationSettings, ttcIndex, resourceId));
            } else {
                skip(parser);
            }
        }
        if (fonts.isEmpty()) {
            return null;
        }
        return new FontFamilyEntries(fonts.toArray(new FontFileEntry[0]));
    }

    // The library reads each attribute from its own namespace and falls back to the platform's.
    private static String attribute(XmlResourceParser parser, String name) {
        String value = parser.getAttributeValue(APP_NS, name);
        return value != null ? value : parser.getAttributeValue(ANDROID_NS, name);
    }

    private static int resourceAttribute(XmlResourceParser parser, String name) {
        int id = parser.getAttributeResourceValue(APP_NS, name, 0);
        return id != 0 ? id : parser.getAttributeResourceValue(ANDROID_NS, name, 0);
    }

    private static int intAttribute(XmlResourceParser parser, String name, int fallback) {
        String value = attribute(parser, name);
        if (value == null) {
            return fallback;
        }
        try {
            return Integer.decode(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static void skip(XmlPullParser parser) throws XmlPullParserException, IOException {
        int depth = 1;
        while (depth > 0) {
            switch (parser.next()) {
                case XmlPullParser.START_TAG:
                    depth++;
                    break;
                case XmlPullParser.END_TAG:
                    depth--;
                    break;
                default:
                    break;
            }
        }
    }
}
