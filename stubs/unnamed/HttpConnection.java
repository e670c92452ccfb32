// Stand-in for OkHttp's RealConnection companion: remembers routes that failed to connect.
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class HttpConnection {
    /** Routes to avoid while others are left (OkHttp's RouteDatabase). */
    public static final Set<ConnectionRoute> failedRoutes = Collections.synchronizedSet(new LinkedHashSet<>());

    private HttpConnection() {
    }

    public static void connectFailed(HttpClient client, ConnectionRoute failedRoute, IOException failure) {
        // One set for every client, and the client and failure are ignored; OkHttp keeps a route
        // database per client.
        failedRoutes.add(failedRoute);
    }

    public static void connected(ConnectionRoute route) {
        failedRoutes.remove(route);
    }
}
