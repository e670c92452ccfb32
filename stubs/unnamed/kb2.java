// Stand-in for kotlin.text.StringsKt, as the renamed build calls it.
package unnamed;

public final class kb2 {
    private kb2() {
    }

    /** indexOf(char, startIndex, ignoreCase) with defaults: bit 2 of mask leaves ignoreCase false. */
    public static int A0(CharSequence text, char ch, int startIndex, int mask) {
        int start = Math.max(startIndex, 0);
        for (int i = start; i < text.length(); i++) {
            if (text.charAt(i) == ch) {
                return i;
            }
        }
        return -1;
    }

    /** indexOf(String, startIndex, ignoreCase); bit 2 of mask would leave ignoreCase false. */
    public static int B0(CharSequence text, String needle, int startIndex, boolean ignoreCase, int mask) {
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        String haystack = text.toString();
        int start = Math.max(startIndex, 0);
        if (!ignoreCase) {
            return haystack.indexOf(needle, start);
        }
        for (int i = start; i + needle.length() <= haystack.length(); i++) {
            if (haystack.regionMatches(true, i, needle, 0, needle.length())) {
                return i;
            }
        }
        return -1;
    }

    /** substringAfter(delimiter, missingDelimiterValue). */
    public static String M0(String text, String delimiter, String missingDelimiterValue) {
        int index = text.indexOf(delimiter);
        return index == -1 ? missingDelimiterValue : text.substring(index + delimiter.length());
    }

    /** trim(): drops leading and trailing whitespace as Character.isWhitespace sees it, plus no-break spaces. */
    public static CharSequence S0(CharSequence text) {
        int start = 0;
        int end = text.length() - 1;
        while (start <= end && isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end >= start && isWhitespace(text.charAt(end))) {
            end--;
        }
        return text.subSequence(start, end + 1);
    }

    /** contains(char). */
    public static boolean u0(CharSequence text, char ch) {
        return A0(text, ch, 0, 2) >= 0;
    }

    static boolean isWhitespace(char ch) {
        return Character.isWhitespace(ch) || Character.isSpaceChar(ch);
    }
}
