// Stand-in for Kotlin's kotlin.text string helpers (StringsKt), as the renamed build calls them.
package unnamed;

import kotlin.text.StringsKt;

public final class StringNumberExt {
    private StringNumberExt() {
    }

    public static Integer toIntOrNull(int radix, String s) {
        return StringsKt.toIntOrNull(s, radix);
    }
}
