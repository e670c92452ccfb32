// Stand-in for NanoHTTPD's ServerRunnable: binds the server socket and hands each accepted client to the worker pool.
package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.logging.Level;

public final class ListenerTask implements Runnable {
    public static final int SOCKET_READ_TIMEOUT = 5000;

    public final RequestHolder server;
    public volatile boolean started;
    public volatile IOException error;

    public ListenerTask(RequestHolder server) {
        this.server = server;
    }

    /** Listens on every interface, so a phone on the LAN reaches the address the page shows. */
    @Override
    public void run() {
        ServerSocket serverSocket = server.serverSocket;
        try {
            serverSocket.bind(new InetSocketAddress(server.port));
            started = true;
        } catch (IOException e) {
            error = e;
            return;
        }
        do {
            try {
                Socket socket = serverSocket.accept();
                // The read timeout is fixed at 5000 ms here, whereas NanoHTTPD's runnable takes it
                // from start and skips setting it when it is not positive.
                socket.setSoTimeout(SOCKET_READ_TIMEOUT);
                server.workerPool.exec(new ClientConnection(server, socket.getInputStream(), socket));
            } catch (IOException e) {
                if (!serverSocket.isClosed()) {
                    RequestHolder.log.log(Level.FINEST, "Communication with the client broken", e);
                }
            }
        } while (!serverSocket.isClosed());
    }
}
