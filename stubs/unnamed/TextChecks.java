// Stand-in for Kotlin's kotlin.text string helpers (StringsKt), as the renamed build calls them.
package unnamed;

import kotlin.text.StringsKt;

public final class TextChecks {
    private TextChecks() {
    }

    public static boolean isBlank(CharSequence s) {
        return StringsKt.isBlank(s);
    }

    /** A manifest body: XML, by its declaration or its MPD root, optionally after a byte-order mark. */
    public static boolean isAllowed(String lowerCase) {
        String s = StringsKt.removePrefix(lowerCase, "\ufeff");
        return s.startsWith("<?xml") || s.startsWith("<mpd");
    }
}
