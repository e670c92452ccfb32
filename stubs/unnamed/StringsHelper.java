// Stand-in for Kotlin's kotlin.text string helpers (StringsKt), as the renamed build calls them.
package unnamed;

import kotlin.text.StringsKt;

public final class StringsHelper {
    private StringsHelper() {
    }

    public static CharSequence trim(CharSequence s) {
        return StringsKt.trim(s);
    }
}
