// The app's own check for a manifest body, built on kotlin.text.StringsKt.
package unnamed;

import kotlin.text.StringsKt;

public final class TextChecks {
    private TextChecks() {
    }

    /** A manifest body: XML, by its declaration or its MPD root, optionally after a byte-order mark. */
    public static boolean isAllowed(String lowerCase) {
        String s = StringsKt.removePrefix(lowerCase, "\ufeff");
        return s.startsWith("<?xml") || s.startsWith("<mpd");
    }
}
