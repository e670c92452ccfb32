// Stand-in for a Kotlin lambda that the renamed build made a class: keeps the IPv4 addresses of the
// device's links (filterIsInstance<Inet4Address>).
package unnamed;

import java.net.Inet4Address;

public final class LinkFilterPredicate implements ActionCallback {
    public static final LinkFilterPredicate INSTANCE = new LinkFilterPredicate();

    @Override
    public Object invoke(Object address) {
        return Boolean.valueOf(address instanceof Inet4Address);
    }
}
