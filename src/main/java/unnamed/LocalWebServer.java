/*
 * A thin layer over RequestHolder: start and every getter go straight to that holder, so the
 * socket, listener thread, worker pool and port reported are whatever the holder holds at the
 * moment of the call.
 */
package unnamed;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.logging.Logger;

/**
 * The running local source web server, as the source manager starts and stops it: the request
 * router with its listening socket, listener thread and open client connections.
 */
public final class LocalWebServer {
    /**
     * Shares the holder's logger, so messages from both land in one log.
     */
    public static final Logger LOG = RequestHolder.log;

    public final RequestHolder holder;

    public LocalWebServer(RequestHolder holder) {
        this.holder = holder;
    }

    /**
     * Hands the object to RequestHolder.closeObject, which does the closing.
     */
    public static void closeQuietly(Object closeable) {
        RequestHolder.closeObject(closeable);
    }

    /** Binds the port and starts listening; fails when the port cannot be bound. */
    public void start() throws IOException {
        holder.start();
    }

    public ServerSocket getServerSocket() {
        return holder.serverSocket;
    }

    public Thread getServerThread() {
        return holder.listenerThread;
    }

    public DataReaderInput getConnections() {
        return holder.workerPool;
    }

    public int getPort() {
        return holder.port;
    }
}
