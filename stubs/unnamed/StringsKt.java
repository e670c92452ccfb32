// Stand-in for Kotlin's kotlin.text string helpers (StringsKt), as the renamed build calls them.
package unnamed;

public final class StringsKt {
    private StringsKt() {
    }

    /** mask is Kotlin's default-argument mask: bit 2 set means the search starts at 0. */
    public static int indexOf(CharSequence s, char c, int start, int mask) {
        return kotlin.text.StringsKt.indexOf(s, c, (mask & 2) != 0 ? 0 : start, false);
    }

    public static boolean isBlank(CharSequence s) {
        return kotlin.text.StringsKt.isBlank(s);
    }
}
