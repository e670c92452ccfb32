// Stand-in for kotlin.text's String.toLongOrNull, as the renamed build calls it.
package unnamed;

public final class NumberParsing {
    private NumberParsing() {
    }

    public static Long toLongOrNull(String text) {
        return kotlin.text.StringsKt.toLongOrNull(text);
    }
}
