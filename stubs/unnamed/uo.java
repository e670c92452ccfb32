// Stand-in for kotlin.text.Charsets, as the renamed build calls it.
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class uo {
    public static final Charset a = StandardCharsets.UTF_8;

    private uo() {
    }
}
