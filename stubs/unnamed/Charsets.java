// Stand-in for Kotlin's kotlin.text.Charsets, as the renamed build calls it (DEFAULT is UTF-8).
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Charsets {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
    /**
     * UTF8 and DEFAULT have no counterpart in kotlin.text.Charsets.
     */
    public static final Charset UTF8 = StandardCharsets.UTF_8;
    public static final Charset DEFAULT = StandardCharsets.UTF_8;
    public static final Charset ISO_8859_1 = StandardCharsets.ISO_8859_1;
    public static final Charset US_ASCII = StandardCharsets.US_ASCII;

    private Charsets() {
    }
}
