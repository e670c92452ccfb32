// Stand-in for Kotlin's kotlin.text string helpers (StringsKt), as the renamed build calls them.
package unnamed;

import java.util.List;
import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(CharSequence s) {
        return StringsKt.isBlank(s);
    }

    public static boolean isEmpty(CharSequence s) {
        return s.length() == 0;
    }

    public static boolean isEmptyString(CharSequence s) {
        return s.length() == 0;
    }

    public static CharSequence trim(CharSequence s) {
        return StringsKt.trim(s);
    }

    public static CharSequence trimWhitespace(CharSequence s) {
        return StringsKt.trim(s);
    }

    public static String trimStart(String s, char... chars) {
        return StringsKt.trimStart(s, chars);
    }

    public static String trimChars(String s, char... chars) {
        return StringsKt.trim(s, chars);
    }

    public static String trimTrailing(String s, char c) {
        return StringsKt.trimEnd(s, c);
    }

    public static String take(int n, String s) {
        return StringsKt.take(s, n);
    }

    public static String drop(int n, String s) {
        return StringsKt.drop(s, n);
    }

    /** Zero-pads on the left to the given length, e.g. month 5 to "05". */
    public static String padLeft(int length, String s) {
        return StringsKt.padStart(s, length, '0');
    }

    public static String appendNumber(int n, String prefix) {
        return prefix + n;
    }

    /** mask is Kotlin's default-argument mask: bit 2 set means the search starts at 0. */
    public static int indexOf(CharSequence s, char c, int start, int mask) {
        return StringsKt.indexOf(s, c, (mask & 2) != 0 ? 0 : start, false);
    }

    public static int indexOfChar(CharSequence s, char c, int start, int mask) {
        return indexOf(s, c, start, mask);
    }

    /** mask bit 2 set means the search starts at the last index. */
    public static int lastIndexOf(CharSequence s, char c, int start, int mask) {
        return StringsKt.lastIndexOf(s, c, (mask & 2) != 0 ? s.length() - 1 : start, false);
    }

    public static boolean containsChar(CharSequence s, char c) {
        return StringsKt.contains(s, c, false);
    }

    public static boolean startsWith(CharSequence s, char c) {
        return StringsKt.startsWith(s, c, false);
    }

    public static boolean endsWithChar(CharSequence s, char c) {
        return StringsKt.endsWith(s, c, false);
    }

    public static String substringBefore(String s, char c) {
        return StringsKt.substringBefore(s, c, s);
    }

    public static String substringBefore(String s, String delimiter) {
        return StringsKt.substringBefore(s, delimiter, s);
    }

    public static String substringBeforeLast(String s, char c) {
        return StringsKt.substringBeforeLast(s, c, s);
    }

    public static String substringAfterLast(String s, char c) {
        return StringsKt.substringAfterLast(s, c, s);
    }

    public static String substringAfterLast(String s, char c, String missing) {
        return StringsKt.substringAfterLast(s, c, missing);
    }

    public static String removePrefix(String s, CharSequence prefix) {
        return StringsKt.removePrefix(s, prefix);
    }

    public static String removeSuffix(String s, CharSequence suffix) {
        return StringsKt.removeSuffix(s, suffix);
    }

    public static List split(CharSequence s, char[] delimiters, int mask) {
        return StringsKt.split(s, delimiters, false, 0);
    }

    public static List splitLines(CharSequence s) {
        return StringsKt.lines(s);
    }
}
