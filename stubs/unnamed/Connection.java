// Stand-in for OkHttp's RealConnection (HTTP/1.1 over a plain or TLS socket), as the renamed build calls it.
package unnamed;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class Connection {
    public final ConnectionRoute route;
    public final ArrayList calls = new ArrayList();
    public Socket rawSocket;
    public Socket socket;
    public RealBufferedSource source;
    public OutputStream sink;
    public Protocol protocol;
    /** The HTTP/2 session when the connection is multiplexed; this client speaks HTTP/1.1 only. */
    public Object multiplexedConnection;
    public Object http2Session;
    public boolean noNewExchanges;
    public int refusedStreamCount;
    public int routeFailureCount;
    public int successCount;
    public long idleAtNs = Long.MAX_VALUE;
    /** Read timeout of the socket source; entered around each socket read. */
    public final WatchdogTimeout readTimeout = new WatchdogTimeout() {
        @Override
        public void timedOut() {
            cancel();
        }
    };

    public Connection(ConnectionRoute route) {
        this.route = route;
    }

    /** Opens the socket and, for https, the TLS session through the current platform. */
    public void connect(int connectTimeoutMillis, int readTimeoutMillis) throws IOException {
        ConnectionAddress address = route.address;
        rawSocket = new Socket();
        PlatformBase platform = PlatformBase.INSTANCE;
        platform.connectSocket(rawSocket, route.socketAddress, connectTimeoutMillis);
        socket = rawSocket;
        if (address.isHttps()) {
            SSLSocket sslSocket = (SSLSocket) address.sslSocketFactory.createSocket(rawSocket, address.host, address.port, true);
            try {
                SSLParameters parameters = sslSocket.getSSLParameters();
                // The handshake checks that the certificate names the host.
                parameters.setEndpointIdentificationAlgorithm("HTTPS");
                sslSocket.setSSLParameters(parameters);
                // Only HTTP/1.1 is offered through ALPN here, unlike OkHttp, which offers the
                // client's protocol list.
                platform.configureTls(sslSocket, address.host, Collections.singletonList(Protocol.HTTP_1_1));
                sslSocket.startHandshake();
                String selected = platform.getSelectedProtocol(sslSocket);
                protocol = selected != null ? Protocol.get(selected) : Protocol.HTTP_1_1;
                platform.afterHandshake(sslSocket);
            } catch (NoSuchMethodException e) {
                sslSocket.close();
                throw new IOException(e);
            } catch (IOException | RuntimeException e) {
                Util.closeQuietly(sslSocket);
                throw e;
            }
            socket = sslSocket;
        } else {
            protocol = Protocol.HTTP_1_1;
        }
        readTimeout.timeout(readTimeoutMillis);
        source = new RealBufferedSource(new SocketSource(socket.getInputStream(), readTimeout));
        sink = new BufferedOutputStream(socket.getOutputStream(), 8192);
    }

    /** True when an exchange for address may reuse this idle connection. */
    public boolean isEligible(ConnectionAddress address, List routes) {
        // routes is never read, so unlike OkHttp no connection for another host is ever shared
        // through HTTP/2 coalescing.
        if (calls.size() >= 1 || noNewExchanges) {
            return false;
        }
        return route.address.equals(address);
    }

    /** True while the socket is open and has not reached its end. */
    public boolean isHealthy() {
        // Unlike OkHttp, which probes the socket only for extensive checks on a connection idle
        // for a while, this always probes.
        if (socket == null || socket.isClosed() || socket.isInputShutdown() || socket.isOutputShutdown()) {
            return false;
        }
        try {
            int oldTimeout = socket.getSoTimeout();
            try {
                socket.setSoTimeout(1);
                return !source.exhausted();
            } finally {
                socket.setSoTimeout(oldTimeout);
            }
        } catch (Throwable e) {
            // Nothing to read within 1 ms means the connection is idle and open.
            return e instanceof java.net.SocketTimeoutException;
        }
    }

    public void noNewExchanges() {
        noNewExchanges = true;
    }

    public void cancel() {
        Util.closeQuietly(rawSocket);
    }

    @Override
    public String toString() {
        return "Connection{" + route.address.host + ":" + route.address.port + " protocol=" + protocol + "}";
    }

    /** The socket's input as a Source; each read runs under the read timeout. */
    static final class SocketSource implements Source {
        private final InputStream input;
        private final WatchdogTimeout timeout;

        SocketSource(InputStream input, WatchdogTimeout timeout) {
            this.input = input;
            this.timeout = timeout;
        }

        @Override
        public long read(long byteCount, Buffer2 sink) {
            // Unlike Okio, which rejects a negative byteCount with IllegalArgumentException, a
            // negative count reaches input.read here.
            if (byteCount == 0L) {
                return 0L;
            }
            timeout.throwIfReachedQuietly();
            BufferSegment tail = sink.writableSegment(1);
            int maxToCopy = (int) Math.min(byteCount, Segment.SIZE - tail.limit);
            int bytesRead;
            timeout.enter();
            try {
                bytesRead = input.read(tail.data, tail.limit, maxToCopy);
            } catch (IOException e) {
                throw Buffer2.sneaky(timeout.exit() ? timeout.timeoutException(e) : e);
            }
            if (timeout.exit()) {
                throw Buffer2.sneaky(timeout.timeoutException(null));
            }
            if (bytesRead == -1) {
                if (tail.pos == tail.limit) {
                    sink.head = tail.pop();
                    SegmentPool.recycle(tail);
                }
                return -1L;
            }
            tail.limit += bytesRead;
            sink.size += bytesRead;
            return bytesRead;
        }

        @Override
        public Timeout timeout() {
            return timeout;
        }

        @Override
        public void close() {
            Util.closeQuietly(input);
        }
    }
}
