// Stand-in for Coil's Options: what a fetch or a key is made with (here, the request headers).
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class RequestContext {
    public final Map headers;

    public RequestContext(Map headers) {
        this.headers = headers != null ? headers : Collections.emptyMap();
    }
}
