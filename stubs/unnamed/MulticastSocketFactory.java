// Opens the socket of a multicast RTP/UDP address: bound to the port, with a 64 KiB-per-packet
// sized receive buffer and a read timeout, joined to the group on the given interface.
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;

public final class MulticastSocketFactory implements kotlin.jvm.functions.Function0 {
    public static final int RECEIVE_BUFFER_BYTES = 4 * 1024 * 1024;
    public static final int TIMEOUT_MS = 8000;

    public final InetAddress group;
    public final RtpUrl url;
    public final NetworkInterface networkInterface;
    public final int kind;

    public MulticastSocketFactory(InetAddress group, RtpUrl url, NetworkInterface networkInterface, int kind) {
        this.group = group;
        this.url = url;
        this.networkInterface = networkInterface;
        this.kind = kind;
    }

    public MulticastSocket open() throws IOException {
        MulticastSocket socket = new MulticastSocket(null);
        try {
            socket.setReuseAddress(true);
            socket.bind(new InetSocketAddress(url.port));
            socket.setReceiveBufferSize(RECEIVE_BUFFER_BYTES);
            socket.setSoTimeout(TIMEOUT_MS);
            socket.joinGroup(new InetSocketAddress(group, url.port), networkInterface);
            return socket;
        } catch (IOException e) {
            socket.close();
            throw e;
        }
    }

    @Override
    public Object invoke() {
        try {
            return open();
        } catch (IOException e) {
            throw ExtractorInputImpl.sneaky(e);
        }
    }
}
