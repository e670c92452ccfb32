// Opens the socket of a unicast RTP/UDP address: bound to the port on all interfaces, with a
// large receive buffer and a read timeout.
package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;

public final class SocketCreator implements kotlin.jvm.functions.Function0 {
    public final RtpUrl url;
    public final int kind;

    public SocketCreator(RtpUrl url, int kind) {
        this.url = url;
        this.kind = kind;
    }

    public MulticastSocket open() throws IOException {
        MulticastSocket socket = new MulticastSocket(null);
        try {
            socket.setReuseAddress(true);
            socket.bind(new InetSocketAddress(url.port));
            socket.setReceiveBufferSize(MulticastSocketFactory.RECEIVE_BUFFER_BYTES);
            socket.setSoTimeout(MulticastSocketFactory.TIMEOUT_MS);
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
