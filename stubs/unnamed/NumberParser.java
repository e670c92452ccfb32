// Stand-in for kotlin.text's String.toIntOrNull(radix), as MediaFormatUtils calls it.
package unnamed;

import kotlin.text.StringsKt;

public final class NumberParser {
    private NumberParser() {
    }

    public static Integer toIntOrNull(int radix, String s) {
        return StringsKt.toIntOrNull(s, radix);
    }
}
