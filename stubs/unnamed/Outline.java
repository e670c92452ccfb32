// Stand-in for the outlined string and hashCode helpers that R8 emits, as the renamed build calls them.
package unnamed;

import java.util.Locale;

public final class Outline {
    private Outline() {
    }

    /** One step of a generated hashCode: (hash + the field's hash, 0 for null) * multiplier. */
    public static int mixHash(int hash, int multiplier, Object field) {
        return (hash + (field == null ? 0 : field.hashCode())) * multiplier;
    }

    public static String lowerCase(Locale locale, String s, Locale unused) {
        return s.toLowerCase(locale);
    }

    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
