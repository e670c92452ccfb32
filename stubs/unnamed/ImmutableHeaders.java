// Stand-in for Guava's ImmutableMap.of() as Media3's DataSpec passes it for no request headers, as the renamed build calls it.
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class ImmutableHeaders {
    public static final Map EMPTY = Collections.emptyMap();

    private ImmutableHeaders() {
    }
}
