// Kotlin string code that compiles inline (CharSequence.isEmpty, a string template), so kotlin.text.StringsKt has no member for it.
package unnamed;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s.length() == 0;
    }

    public static boolean isEmptyString(CharSequence s) {
        return s.length() == 0;
    }

    public static String appendNumber(int n, String prefix) {
        return prefix + n;
    }
}
