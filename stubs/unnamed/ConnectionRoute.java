// Stand-in for OkHttp's Route: an address and the socket address it was reached at.
package unnamed;

import java.net.InetSocketAddress;

public final class ConnectionRoute {
    public final ConnectionAddress address;
    public final InetSocketAddress socketAddress;

    public ConnectionRoute(ConnectionAddress address, InetSocketAddress socketAddress) {
        this.address = address;
        this.socketAddress = socketAddress;
    }

    @Override
    public String toString() {
        return "Route{" + socketAddress + "}";
    }
}
