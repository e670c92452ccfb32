// Stand-in for the outlined string and hashCode helpers that R8 emits, as the renamed build calls them.
package unnamed;

import java.util.Locale;

public final class Outline {
    private Outline() {
    }

    public static int mixHash(int hash, int multiplier, Object field) {
        return StringFormat.hashStep(hash, multiplier, field);
    }

    public static String lowerCase(Locale locale, String s, Locale unused) {
        return s.toLowerCase(locale);
    }

    public static String concat(Object... parts) {
        return StringConcat.concat(parts);
    }
}
