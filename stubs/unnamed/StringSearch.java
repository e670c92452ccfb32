// Stand-in for Kotlin's kotlin.text string helpers (StringsKt), as the renamed build calls them.
package unnamed;

import kotlin.text.StringsKt;

public final class StringSearch {
    private StringSearch() {
    }

    public static boolean isBlank(CharSequence s) {
        return StringsKt.isBlank(s);
    }

    public static CharSequence trim(CharSequence s) {
        return StringsKt.trim(s);
    }

    public static CharSequence trimStart(CharSequence s) {
        return StringsKt.trimStart(s);
    }

    public static int indexOf(CharSequence s, char c, int start, int mask) {
        return StringsKt.indexOf(s, c, (mask & 2) != 0 ? 0 : start, false);
    }

    public static boolean endsWith(CharSequence s, char c) {
        return StringsKt.endsWith(s, c, false);
    }

    public static String substringBefore(String s, char c) {
        return StringsKt.substringBefore(s, c, s);
    }

    public static String removePrefix(String s, CharSequence prefix) {
        return StringsKt.removePrefix(s, prefix);
    }
}
