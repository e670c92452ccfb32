// Stand-in for a Kotlin lambda that the renamed build made a class: keeps the addresses another
// device on the LAN can reach, that is neither loopback nor link-local.
package unnamed;

import java.net.InetAddress;

public final class HostFilterPredicate implements ActionCallback {
    public static final HostFilterPredicate INSTANCE = new HostFilterPredicate();

    @Override
    public Object invoke(Object item) {
        InetAddress address = (InetAddress) item;
        return Boolean.valueOf(!address.isLoopbackAddress() && !address.isLinkLocalAddress());
    }
}
