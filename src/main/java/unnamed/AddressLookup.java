/*
 * Lists host addresses for the local web page as strings. An explicit property override wins
 * outright; otherwise every interface is scanned and qualifying IPv4 addresses are collected in
 * interface order.
 */
package unnamed;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Finds the addresses a phone can open the local source web page at: the IPv4 addresses of the
 * device's LAN interfaces that are up. The system property xptv.localSourceWeb.address, when
 * set, names the address to use instead (on a development machine, 127.0.0.1).
 */
public final class AddressLookup {
    public static final String ADDRESS_PROPERTY = "xptv.localSourceWeb.address";

    public final int kind;
    public final Context context;

    public AddressLookup(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    public List addresses() {
        String configured = System.getProperty(ADDRESS_PROPERTY);
        if (configured != null && !configured.trim().isEmpty()) {
            return Collections.singletonList(configured.trim());
        }
        List result = new ArrayList();
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // Only private-range IPv4 addresses pass, so IPv6 and public addresses are
                    // dropped, and an interface with several such addresses contributes each of
                    // them.
                    if (address instanceof Inet4Address && !address.isLoopbackAddress() && address.isSiteLocalAddress()) {
                        result.add(address.getHostAddress());
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            // No interface list: no address to offer.
        }
        // The list may be empty when no interface qualifies or the interface list could not be
        // read, so callers must handle an empty result.
        return result;
    }
}
