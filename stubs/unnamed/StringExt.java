// Stand-in for Kotlin's kotlin.text string helpers (StringsKt), as the renamed build calls them.
package unnamed;

import java.util.List;
import kotlin.text.StringsKt;

public final class StringExt {
    private StringExt() {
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

    public static String trimLeading(String s, char c) {
        return StringsKt.trimStart(s, c);
    }

    public static String trimChar(String s, char c) {
        return StringsKt.trim(s, c);
    }

    public static String take(int n, String s) {
        return StringsKt.take(s, n);
    }

    public static String drop(int n, String s) {
        return StringsKt.drop(s, n);
    }

    /** mask is Kotlin's default-argument mask: bit 2 set means the search starts at 0. */
    public static int indexOf(CharSequence s, char c, int start, int mask) {
        return StringsKt.indexOf(s, c, (mask & 2) != 0 ? 0 : start, false);
    }

    public static int indexOf(CharSequence s, String needle, int start, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(s, needle, (mask & 2) != 0 ? 0 : start, (mask & 4) == 0 && ignoreCase);
    }

    /** mask bit 2 set means the search starts at the last index. */
    public static int lastIndexOf(CharSequence s, char c, int start, int mask) {
        return StringsKt.lastIndexOf(s, c, (mask & 2) != 0 ? s.length() - 1 : start, false);
    }

    public static boolean contains(CharSequence s, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(s, other, ignoreCase);
    }

    public static boolean startsWith(String s, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(s, prefix, ignoreCase);
    }

    public static boolean equalsIgnoreCase(String a, String b) {
        return StringsKt.equals(a, b, true);
    }

    public static String substringBefore(String s, char c) {
        return StringsKt.substringBefore(s, c, s);
    }

    public static String substringAfterLast(String s, char c, String missing) {
        return StringsKt.substringAfterLast(s, c, missing);
    }

    public static String removeSuffix(String s, CharSequence suffix) {
        return StringsKt.removeSuffix(s, suffix);
    }

    public static Integer toIntOrNull(int radix, String s) {
        return StringsKt.toIntOrNull(s, radix);
    }

    /**
     * mask is Kotlin's default-argument mask; when its limit bit (4) is clear the caller asked
     * for at most two parts.
     */
    public static List split(CharSequence s, char[] delimiters, int mask) {
        return StringsKt.split(s, delimiters, false, (mask & 4) != 0 ? 0 : 2);
    }
}
