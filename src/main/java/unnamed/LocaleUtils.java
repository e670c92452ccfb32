/*
 * Parses language tags and decides whether two locales count as the same. Matching compares
 * language first, then script if the first locale has one, else country. The en-XA and ar-XB
 * pseudo-locales match only a locale equal to them.
 */
package unnamed;

import java.util.Locale;

public abstract class LocaleUtils {

    public static final Locale[] PSEUDO_LOCALES = {new Locale("en", "XA"), new Locale("ar", "XB")};

    public static Locale toLocale(String tag)
    {
        return Locale.forLanguageTag(tag);
    }

    /**
     * Not symmetric: en matches en-GB because the first locale has no script or country, but en-GB
     * does not match en. A first locale with a script compares scripts only.
     */
    public static boolean isSameLocale(Locale locale, Locale locale2) {
        if (!locale.equals(locale2)) {
            if (locale.getLanguage().equals(locale2.getLanguage())) {
                // Pseudo-locales only ever match themselves.
                for (Locale pseudoLocale : PSEUDO_LOCALES) {
                    if (pseudoLocale.equals(locale)) {
                        return false;
                    }
                }
                for (Locale pseudoLocale : PSEUDO_LOCALES) {
                    if (pseudoLocale.equals(locale2)) {
                        return false;
                    }
                }
                String script = LocaleCompat.getScript(locale);
                if (script.isEmpty()) {
                    String country = locale.getCountry();
                    return country.isEmpty() || country.equals(locale2.getCountry());
                } else {
                    return script.equals(LocaleCompat.getScript(locale2));
                }
            }
            return false;
        }
        return true;
    }
}
