// Stand-in for Kotlin's kotlin.text string helpers (StringsKt), as the renamed build calls them.
package unnamed;

import kotlin.text.StringsKt;

public final class StringJvmExt {
    private StringJvmExt() {
    }

    public static boolean startsWith(String s, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(s, prefix, ignoreCase);
    }

    public static boolean endsWith(String s, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(s, suffix, ignoreCase);
    }

    /** Null-safe: two nulls are equal. */
    public static boolean equals(String a, String b) {
        return StringsKt.equals(a, b, false);
    }
}
